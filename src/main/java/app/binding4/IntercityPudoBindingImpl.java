/*
 * Implements the route view binding. The static tables map the two included route-stop layouts and
 * two id-only views to slots of the array that mapBindings fills, and the constructor assigns
 * those slots to fields. The binding stores no variables of its own. In mDirtyFlags, bit 0x1 marks
 * a pickup-stop change, 0x2 a drop-off-stop change and 0x4 a full invalidation. executeBindings
 * clears the flags and executes the two nested bindings.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class IntercityPudoBindingImpl extends IntercityPudoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root FrameLayout, 1 the ConstraintLayout, 2 and 3 the included stops,
    // and 4 and 5 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Both includes sit inside slot 1, the ConstraintLayout, and both use the same route-stop
    // layout.
    sIncludes.setIncludes(1, 
        new String[] {"item_estimate_fee_route_stop", "item_estimate_fee_route_stop"},
        new int[] {2, 3},
        new int[] {R.layout.item_estimate_fee_route_stop,
            R.layout.item_estimate_fee_route_stop});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvRouteHeader, 4);
    sViewsWithIds.put(R.id.tvDistance, 5);
  }
  @NonNull
  private final FrameLayout rootLayout3;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public IntercityPudoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private IntercityPudoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes pickupStop and slot 2 becomes dropoffStop. The 2 is the number of local
    // fields that onFieldChange handles.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (ItemEstimateFeeRouteStopBinding) bindings[3]
        , (ItemEstimateFeeRouteStopBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    // Registering the included bindings makes this binding their container, so their rebind
    // requests go through it.
    setContainedBinding(this.pickupStop);
    setContainedBinding(this.dropoffStop);
    this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
    this.rootLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x4 replaces any pending bits rather than being added to them. The nested stops are
    // invalidated before the rebind is requested, so the next pass refreshes them too.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
      dropoffStop.invalidateAll();
      pickupStop.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either nested binding counts as pending here, even when this binding's own
    // flags are zero.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      if (dropoffStop.hasPendingBindings()) {
          return true;
      }
      if (pickupStop.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and stores nothing.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.dropoffStop.setLifecycleOwner(lifecycleOwner);
    this.pickupStop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the pickup stop and 1 is the drop-off stop. Any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangePickupStop((ItemEstimateFeeRouteStopBinding) object, fieldId);
        case 1 :
            return onChangeDropoffStop((ItemEstimateFeeRouteStopBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePickupStop(ItemEstimateFeeRouteStopBinding PickupStop, int fieldId) {
    // Only a routeStop property change marks this binding dirty. For example, a pickup routeStop
    // change sets 0x1, turning flags 0x4 into 0x5.
    if (fieldId == BR.routeStop) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDropoffStop(ItemEstimateFeeRouteStopBinding DropoffStop, int fieldId) {
    if (fieldId == BR.routeStop) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flags are cleared before the nested bindings run, so a change raised while they run
    // marks a fresh pass.
    executeBindingsOn(dropoffStop);
    executeBindingsOn(pickupStop);
  }
}
