/*
 * Concrete data binding for an intercity confirmation screen that extends
 * IntercityConfirmOrderBinding. The constructor maps 24 views from the root using the static
 * include and ID tables, passes them to the superclass, registers the five included layout
 * bindings as children and marks everything dirty. A mDirtyFlags word, guarded by
 * synchronized(this), records which included binding reported a full change through onFieldChange.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on all
 * five children. This binding writes no view values of its own; executeBindings only clears the
 * flags and runs the children.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class IntercityConfirmBinding extends IntercityConfirmOrderBinding {

    /**
     * Describes the layouts included inside slot 1, the content layout, and which slots (2 to 6)
     * of the bindings array their bindings fill.
     */
    private static final IncludedLayouts sIncludes;

    /**
     * Maps view IDs to slots 7 to 23 of the bindings array, so mapBindings stores each found view
     * at the index the constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private final LinearLayoutCompat contentLayout;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 are set by the five change handlers, and 0x20 by
     * invalidateAll. Zero means nothing is pending.
     */
    private long mDirtyFlags;

    public IntercityConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[24]: slot 0 is the root, slot 1
        // the content layout, slots 2 to 6 the included bindings, and 7 to 23 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private IntercityConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed fields, matching the five cases in
        // onFieldChange. Slot indexes are not in superclass parameter order, so each cast must
        // match the type stored at that index by mapBindings.
        super(bindingComponent, root, 5, (AhaButton) bindings[23], (ConstraintLayout) bindings[11], (View) bindings[18], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[13], (ImageUrlBinding) bindings[5], (IntercityPudoBinding) bindings[2], (IntercityPackageBinding) bindings[4], (IntercityServiceBinding) bindings[3], (ListWithTitleBinding) bindings[6], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[12], (NestedScrollView) bindings[7], (FrameLayout) bindings[8], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[19], (View) bindings[9]);
        // All bits set until invalidateAll below replaces them with its own value, so the binding
        // never looks clean before its first pass.
        mDirtyFlags = -1L;
        // Registering each included binding as contained routes its rebind requests through this
        // binding, so one frame pass covers parent and children.
        setContainedBinding(serviceHeader);
        setContainedBinding(serviceText);
        setContainedBinding(serviceIcon);
        setContainedBinding(serviceInfo);
        setContainedBinding(serviceError);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags used during mapping. setRootTag then tags the root with this binding, so
        // the binding can later be found from the view.
        rootLayout.setTag((Object) null);
        contentLayout = (LinearLayoutCompat) bindings[1];
        contentLayout.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so the views are
        // populated without an explicit call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The child checks run outside it,
        // so the result is true when any of the six has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (serviceText.hasPendingBindings()) return true;
        if (serviceInfo.hasPendingBindings()) return true;
        if (serviceIcon.hasPendingBindings()) return true;
        if (serviceHeader.hasPendingBindings()) return true;
        if (serviceError.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bits from earlier field changes are dropped and only 0x20
            // remains. That is enough because executeBindings does not look at which bit is set.
            mDirtyFlags = 32L;
        }
        serviceText.invalidateAll();
        serviceInfo.invalidateAll();
        serviceIcon.invalidateAll();
        serviceHeader.invalidateAll();
        serviceError.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variable ID.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass call comes first, then the same owner is handed to each child, so
        // LiveData in the included layouts is observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        serviceText.setLifecycleOwner(lifecycleOwner);
        serviceInfo.setLifecycleOwner(lifecycleOwner);
        serviceIcon.setLifecycleOwner(lifecycleOwner);
        serviceHeader.setLifecycleOwner(lifecycleOwner);
        serviceError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a field was registered under, from 0 to 4. Any other index
        // returns false, which asks for no rebind. Example: a BR.all change on index 2 sets 0x4
        // and returns true, and ViewDataBinding then requests a rebind.
        switch (localFieldId) {
            case 0:
                return onEstimateFeeErrorChanged((ImageUrlBinding) object, fieldId);
            case 1:
                return onPudoChanged((IntercityPudoBinding) object, fieldId);
            case 2:
                return onServiceChanged((IntercityServiceBinding) object, fieldId);
            case 3:
                return onPackageChanged((ListWithTitleBinding) object, fieldId);
            case 4:
                return onSpecialRequestChanged((IntercityPackageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onEstimateFeeErrorChanged(ImageUrlBinding binding, int fieldId) {
        // Only a change to every field (BR.all) marks this binding dirty. Single-property changes
        // return false.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onPudoChanged(IntercityPudoBinding binding, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * 0x10 is the highest handler bit; 0x20 stays reserved for invalidateAll, so the two sources
     * do not collide.
     */
    private boolean onSpecialRequestChanged(IntercityPackageBinding binding, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onServiceChanged(IntercityServiceBinding binding, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onPackageChanged(ListWithTitleBinding binding, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        // executeBindingsOn makes each child apply its pending bindings now, inside this pass,
        // rather than waiting for a separate frame callback.
        ViewDataBinding.executeBindingsOn(serviceText);
        ViewDataBinding.executeBindingsOn(serviceInfo);
        ViewDataBinding.executeBindingsOn(serviceIcon);
        ViewDataBinding.executeBindingsOn(serviceHeader);
        ViewDataBinding.executeBindingsOn(serviceError);
    }

    static {
        // The size 24 must equal the count passed to mapBindings in the public constructor.
        sIncludes = new IncludedLayouts(24);
        // The layout names, target slots and layout resource IDs are paired by position: the first
        // name goes to slot 2 with the first resource, and so on up to slot 6.
        sIncludes.setIncludes(1, new String[]{"layout_intercity_pudo", "layout_intercity_service", "layout_intercity_package", "layout_estimate_fee_error", "layout_intercity_special_request"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_intercity_pudo, R.layout.layout_intercity_service, R.layout.layout_intercity_package, R.layout.layout_estimate_fee_error, R.layout.layout_intercity_special_request});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsConfirm, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.vToolbarBg, 9);
        sViewsWithIds.put(R.id.ivBack, 10);
        sViewsWithIds.put(R.id.ctBottom, 11);
        sViewsWithIds.put(R.id.lnPromo, 12);
        sViewsWithIds.put(R.id.ivPromo, 13);
        sViewsWithIds.put(R.id.tvPromotion, 14);
        sViewsWithIds.put(R.id.lnPayment, 15);
        sViewsWithIds.put(R.id.ivPayment, 16);
        sViewsWithIds.put(R.id.tvPayment, 17);
        sViewsWithIds.put(R.id.dividerPrice, 18);
        sViewsWithIds.put(R.id.tvTotalPriceLabel, 19);
        sViewsWithIds.put(R.id.ivFeeInfo, 20);
        sViewsWithIds.put(R.id.tvOriginFee, 21);
        sViewsWithIds.put(R.id.tvTotalPrice, 22);
        sViewsWithIds.put(R.id.btnBook, 23);
    }
}
