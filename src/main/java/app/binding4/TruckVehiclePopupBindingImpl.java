/*
 * Implements the truck vehicle popup binding. Three views found by id fill slots 1 to 3 of the
 * mapped array and the root fills slot 0, and the constructor passes them to the base class. The
 * binding observes no fields and stores no variables, so mDirtyFlags only records whether an
 * invalidation is pending, and executeBindings just clears it.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrefen.userprebooking.R;

public class TruckVehiclePopupBindingImpl extends TruckVehiclePopupBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot. The count of 4 passed to mapBindings covers these three views plus
   * the root.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vTop, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.rvTruckVehicle, 3);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;

  public TruckVehiclePopupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TruckVehiclePopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 is the number of observed local fields, which is why onFieldChange handles no id.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Field initializers, including mDirtyFlags declared at the end of the class, run before this
    // body, so invalidateAll then narrows the flags from all ones to 0x1.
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

  /**
   * Reports any id as accepted and stores nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
