/*
 * Binding for a shimmer loading placeholder whose root is a ShimmerFrameLayout, with six
 * placeholder views mapped by ID. It has no variables, so its binding cycle only sets and clears a
 * single dirty flag. The views are passed to ShimmerLoadingBinding in that class's constructor
 * order, which differs from slot order; for example, bindings[3] comes first.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public class VehicleShimmerBindingImpl extends ShimmerLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from IDs and slot 0 is the root, which gives the 7 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tvTitleSelectedVehicle, 1);
        sViewsWithIds.put(R.id.tvViewAllVehicle, 2);
        sViewsWithIds.put(R.id.ivServiceIcon, 3);
        sViewsWithIds.put(R.id.tvVehicleName, 4);
        sViewsWithIds.put(R.id.tvVehicleShortIntro, 5);
        sViewsWithIds.put(R.id.tvVehicleDes, 6);
    }

    /**
     * Reduced to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public VehicleShimmerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));}
    private VehicleShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.view.View) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Clears the root's layout tag before setRootTag marks the root with this binding.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable ID without storing anything.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so change notifications are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates; clearing the flag is what ends the pending state.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    */
}
