/*
 * Binds one reorderable route-stop row. An Integer position and a RouteStop come in through the
 * setters or setVariable. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, then updates only the views whose inputs
 * changed. The position picks which of imgSecondary and flDrag is shown and fills tvIndex, and the
 * RouteStop is split into two strings for tvName and tvAddress. mDirtyFlags is shared by the
 * setters and executeBindings and is only touched under the object lock.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.RouteStop;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

import app.util2.DataUtilsKt;
import com.garrefen.userprebooking.BR;
import kotlin.Pair;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DragItemBinding extends ItemSortAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression take the slots after the
        // expression-bound views, here 6 and 7, so the bindings array needs 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDrag, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvIndex;
    @NonNull
    private final FrameLayout flDrag;
    // 0x1 index, 0x2 routeStop, 0x4 everything
    private long mDirtyFlags = -1L;

    public DragItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array, and the private
        // constructor casts each slot by fixed position, so the slot numbers must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DragItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                
        );
        // The views are already captured in fields, so the tags mapBindings used to find them are
        // cleared, and setRootTag then links the root view to this binding.
        imgSecondary.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        clRoot.setTag(null);
        this.flDrag = (FrameLayout) bindings[2];
        flDrag.setTag(null);
        this.tvIndex = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        tvIndex.setTag(null);
        tvName.setTag(null);
        tvAddress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so both groups of views get filled even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void setIndex(Integer Index) {
        this.mIndex = Index;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and reset the
            // field, so an update arriving between that read and reset is not lost.
            mDirtyFlags |= 1;
        }
        // This notifies BR.position, the same id that setVariable routes to setIndex.
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setRouteStop(RouteStop RouteStop) {
        this.mRouteStop = RouteStop;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.routeStop);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then zero: a setter that runs after this block marks a fresh bit and causes
        // another pass instead of being wiped out by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String index = null;
        Integer index1 = this.mIndex;
        String DataUtilsKtSplitAddressRouteStopF = null;

        boolean stringItemIndexElementAt0 = false;
        boolean stringItemIndexElementAt = false;
        com.garrefen.library.model.RouteStop routeStop = this.mRouteStop;
        Pair<String, String> DataUtilsKtSplitAddressRouteStop = null;
        String DataUtilsKtSplitAddressRouteStopE = null;

        // Mask 0x5 covers the index bit and the full-refresh bit. A null index counts as 0 in both
        // tests, so it shows imgSecondary, hides flDrag, and string concatenation puts "null" in
        // tvIndex. Index 3 shows flDrag, hides imgSecondary and gives "3". A negative index hides
        // both views.
        if ((dirtyFlags & 0x5L) != 0) {

            index = "" + index1;

            stringItemIndexElementAt0 = ((index1 != null ? androidx.databinding.ViewDataBinding.safeUnbox(index1) : 0) > 0);
            stringItemIndexElementAt = ((index1 != null ? androidx.databinding.ViewDataBinding.safeUnbox(index1) : 0) == 0);
        }
        // Mask 0x6 covers the routeStop bit and full refresh. splitAddress is called even when
        // routeStop is null, and a null Pair leaves both strings null.
        if ((dirtyFlags & 0x6L) != 0) {

            DataUtilsKtSplitAddressRouteStop = DataUtilsKt.splitAddress(routeStop);
            if ((dirtyFlags & 0x6L) != 0) {
                DataUtilsKtSplitAddressRouteStopE = DataUtilsKtSplitAddressRouteStop != null ? DataUtilsKtSplitAddressRouteStop.getFirst() : null;
            }
            if (DataUtilsKtSplitAddressRouteStop != null) {
                DataUtilsKtSplitAddressRouteStopF = DataUtilsKtSplitAddressRouteStop.getSecond();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterKt.setVisible(this.imgSecondary, stringItemIndexElementAt);
            BindingAdapterKt.setVisible(this.flDrag, stringItemIndexElementAt0);
            TextViewBindingAdapter.setText(this.tvIndex, index);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The pair's second element goes to tvName and its first element goes to tvAddress.
            TextViewBindingAdapter.setText(this.tvName, DataUtilsKtSplitAddressRouteStopF);
            TextViewBindingAdapter.setText(this.tvAddress, DataUtilsKtSplitAddressRouteStopE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the single 0x4 bit satisfies both masks in
            // executeBindings, which makes any older bits redundant.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setIndex((Integer) variable);
        } else if (BR.routeStop == variableId) {
            setRouteStop((RouteStop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
