/*
 * Concrete binding for the account verification layout: it finds the ten layout views once, hands
 * them to the parent constructor, and tracks rebinding with a single dirty flag. No expressions
 * are bound here, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear that flag.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.garrefen.userprofile.R;

public class ActivityAccountVerificationBindingImpl extends ActivityAccountVerificationBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvToolbarTitle, 3);
    sViewsWithIds.put(R.id.progressView, 4);
    sViewsWithIds.put(R.id.page1Indicator, 5);
    sViewsWithIds.put(R.id.page2Indicator, 6);
    sViewsWithIds.put(R.id.page3Indicator, 7);
    sViewsWithIds.put(R.id.navView, 8);
    sViewsWithIds.put(R.id.navHostFragment, 9);
  }

  public ActivityAccountVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 10 is the array size: the root plus the nine id entries, so it must cover every
    // slot the id table uses.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityAccountVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because nothing is observed; argument order follows the
    // parent constructor, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[9]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // rootLayout is bindings[0], the root; clearing its tag removes the marker used to find it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    // Runs after the field initializer set mDirtyFlags to all ones, narrowing it to 0x1 and
    // scheduling the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags takes this binding's monitor, the same lock
    // executeBindings uses.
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
    // No observed fields are registered, so no change notification ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; hasPendingBindings stays false until invalidateAll sets
    // it again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
