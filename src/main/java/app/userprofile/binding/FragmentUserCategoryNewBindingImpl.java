/*
 * Concrete binding for the user category layout: it resolves thirteen view slots once, passes
 * twelve to the parent constructor, keeps the root LinearLayout privately and tracks rebinding in
 * mDirtyFlags2. No expressions are bound, so invalidateAll sets the flag, hasPendingBindings tests
 * it and executeBindings clears it.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public class FragmentUserCategoryNewBindingImpl extends FragmentUserCategoryNewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to a slot of the bindings array; slot 0 is the root and carries no id. For
    // example R.id.btnSave maps to 12, so bindings[12] is cast to AhaButton and becomes btnSave.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.imvFilter, 3);
    sViewsWithIds.put(R.id.rcvCategory, 4);
    sViewsWithIds.put(R.id.tvSelectCategories, 5);
    sViewsWithIds.put(R.id.layoutEmpty, 6);
    sViewsWithIds.put(R.id.rcvSubCategory, 7);
    sViewsWithIds.put(R.id.layoutEmptySearch, 8);
    sViewsWithIds.put(R.id.tvSearchNotFound, 9);
    sViewsWithIds.put(R.id.addNewCategoryBtn, 10);
    sViewsWithIds.put(R.id.layoutBottomButton, 11);
    sViewsWithIds.put(R.id.btnSave, 12);
  }
  private final android.widget.LinearLayout mboundView0;

  public FragmentUserCategoryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 13 is the root plus the twelve id entries, so the array reaches the highest slot, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentUserCategoryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, so slot numbers appear out of order; 0 means
    // no observed fields.
    super(bindingComponent, root, 0
        , (com.garrefen.library.widget.AhaButton) bindings[10]
        , (com.garrefen.library.widget.AhaButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.garrefen.library.widget.AhaSearchView) bindings[2]
        , (com.garrefen.library.widget.AhaToolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // The root is kept in a private field rather than a public one, and its lookup tag is cleared.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer set mDirtyFlags2 to all ones before this point; invalidateAll narrows
    // it to 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to mDirtyFlags2 takes this binding's monitor, the same lock hasPendingBindings
    // and executeBindings use.
    synchronized(this) {
        mDirtyFlags2 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags2 != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Stores nothing and reports every variable id as accepted.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so change notifications never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags2 = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags2 = 0xffffffffffffffffL;
}
