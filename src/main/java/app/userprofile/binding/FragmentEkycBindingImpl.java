/*
 * Concrete binding for the eKYC fragment layout, whose root view is itself the RecyclerView. One
 * dirty flag tracks rebinding, and since no expressions are bound a pass only clears it.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentEkycBindingImpl extends FragmentEkycBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null because no view is looked up by id; the root is the only slot.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentEkycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Count 1: mapBindings fills only bindings[0], the root, which becomes recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentEkycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // The RecyclerView is the root, so this clears the root's lookup tag.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does; hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
