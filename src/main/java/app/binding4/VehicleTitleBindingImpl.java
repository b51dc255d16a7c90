/*
 * Binds a RecommendVehicleDTO to a title text view inside a FrameLayout root. setVehicle, called
 * directly or through setVariable with BR.vehicle, stores the object, sets dirty bit 0x1, notifies
 * observers and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings snapshots
 * and clears the flags under the lock, and when either bit is set it passes the current vehicle,
 * which may be null, to the setVehicleTypeTitle adapter for the title view.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrefen.userprebooking.BR;

public class VehicleTitleBindingImpl extends VehicleTitleBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id. Both slots, the root at 0 and the title at 1, come from tagged
   * views, and the constructor then clears those tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.FrameLayout root;

  public VehicleTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private VehicleTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.root = (android.widget.FrameLayout) bindings[0];
    this.root.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 instead of OR-ing it drops a pending 0x1. That loses nothing, because
        // either bit triggers the same title update.
        mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.vehicle is accepted. Any other id returns false and sets nothing.
    if (BR.vehicle == variableId) {
      setVehicle((com.garrefen.usercore.model.RecommendVehicleDTO) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVehicle(@Nullable com.garrefen.usercore.model.RecommendVehicleDTO Vehicle) {
    this.vehicle = Vehicle;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers are notified right away, while the text view is updated only on the later bindings
    // pass.
    notifyPropertyChanged(BR.vehicle);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a setVehicle arriving during the
        // update marks a new pass instead of being lost. For example, flags 0x3 pass the 0x3 mask,
        // while flags 0 skip the adapter.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.garrefen.usercore.model.RecommendVehicleDTO vehicle = this.vehicle;
    if ((dirtyFlags & 0x3L) != 0) {
        com.garrefen.userwidget.BindingAdapterKt.setVehicleTypeTitle(this.titleText, vehicle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
