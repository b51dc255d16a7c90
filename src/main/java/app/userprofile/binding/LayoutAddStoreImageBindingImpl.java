/*
 * Concrete binding for the store image layout: it finds the two id'd views plus the root once,
 * keeps the root privately and tracks rebinding with one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.userprofile.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.garrefen.userprofile.R;

public class LayoutAddStoreImageBindingImpl extends LayoutAddStoreImageBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // R.id.edtLinkWebsite goes to slot 1 and R.id.imvAddStoreImage to slot 2; slot 0 is the root
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtLinkWebsite, 1);
    sViewsWithIds.put(R.id.imvAddStoreImage, 2);
  }
  private final android.widget.LinearLayout mboundView0;

  public LayoutAddStoreImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Count 3 covers the root and both id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutAddStoreImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garrefen.library.widget.AhaEditText) bindings[1]
        , (com.garrefen.userwidget.AddImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag once it has been found.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
    // Nothing is observed, so no change callback marks this binding dirty.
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
