/*
 * Implements TruckSpecialRequestBinding. The constructor maps five views and schedules a full
 * bind, setCount stores the count and marks bit 0x2, and executeBindings uses the count to choose
 * visibility for the list and the title. The fragment variable is stored but no expression reads
 * it. Dirty bits are 0x2 for count and 0x4 for full invalidation, and both lie in the 0x6 mask
 * that executeBindings tests.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class TruckSpecialRequestBindingImpl extends TruckSpecialRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvSpecialRequestHeader, 3);
        sViewsWithIds.put(R.id.flSpecialRequest, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Observable flags for: fragment, count
    private long mDirtyFlags = -1L;

    public TruckSpecialRequestBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TruckSpecialRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which falls inside the 0x6 mask, so the first pass also applies
                // visibility for the current count.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.garrefen.userprebooking.truck.v3.TruckHomeFragment) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The fragment is not used by any binding expression, so no rebind is requested.
    public void setFragment(@Nullable com.garrefen.userprebooking.truck.v3.TruckHomeFragment Fragment) {
        this.mTruckHomeFragment = Fragment;
    }
    public void setCount(@Nullable Integer Count) {
        this.mSelectedStatus = Count;
        synchronized(this) {
            // Unlike setFragment, this marks a bit and requests a rebind, because visibility
            // depends on the count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setCount arriving during binding schedules
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.mSelectedStatus;
        int countJavaLangIntegerUnboxedCount0 = 0;
        boolean countJavaLangIntegerUnboxedCountBooleanFalseCompareGreaterThanOrEqual1 = false;
        boolean countJavaLangIntegerUnboxedCountBooleanFalseCompareEqual0 = false;

        // Example: count 3 gives true for the list and false for the title, and count 0 gives the
        // reverse. A null count unboxes to 0 and acts like 0, while a negative count makes both
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
                // read count
                countJavaLangIntegerUnboxedCount0 = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // read count > 0
                countJavaLangIntegerUnboxedCountBooleanFalseCompareGreaterThanOrEqual1 = (countJavaLangIntegerUnboxedCount0) > (0);
                // read count == 0
                countJavaLangIntegerUnboxedCountBooleanFalseCompareEqual0 = (countJavaLangIntegerUnboxedCount0) == (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.recyclerView, countJavaLangIntegerUnboxedCountBooleanFalseCompareGreaterThanOrEqual1);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.titleText, countJavaLangIntegerUnboxedCountBooleanFalseCompareEqual0);
        }
    }
}
