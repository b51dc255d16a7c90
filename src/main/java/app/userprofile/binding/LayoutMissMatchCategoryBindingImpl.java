/*
 * Concrete binding for the category mismatch layout: it resolves six slots once, passes five views
 * to the parent and keeps the root ConstraintLayout privately. A single dirty flag is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings, since no expressions
 * are bound.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.garrefen.userprofile.R;

public class LayoutMissMatchCategoryBindingImpl extends LayoutMissMatchCategoryBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; for example R.id.titleTxt maps to 3, so bindings[3] becomes titleTxt.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvLogo, 1);
    sViewsWithIds.put(R.id.logoImv, 2);
    sViewsWithIds.put(R.id.titleTxt, 3);
    sViewsWithIds.put(R.id.messageTxt, 4);
    sViewsWithIds.put(R.id.btnUpdateCategory, 5);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMissMatchCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutMissMatchCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor order, not slot order; 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag after lookup.
    this.mboundView0.setTag(null);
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
      // Stores nothing and reports every variable id as accepted.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
