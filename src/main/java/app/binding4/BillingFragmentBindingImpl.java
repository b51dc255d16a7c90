/*
 * Binds a dialog layout of twelve views whose only live content is an included billing-info layout
 * held in slot 2. The binding observes that included binding as local field 0. When the included
 * binding reports a billingInfo change, a dirty bit is set, and the next executeBindings pass runs
 * the included binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to the included binding, so parent and child stay in step. No variables of its own
 * are stored.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import com.garrefen.userprebooking.BR;

public class BillingFragmentBindingImpl extends DialogEstimateFeeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for mapBindings: the view at slot 1 contains the include of
        // layout_billing_info, and that include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"layout_billing_info"}
            , new int[] {2}
            , new int[] {com.garrefen.userwidget.R.layout.layout_billing_info});
        // Views that carry only an ID get slots 3 to 11, and the constructor's casts depend on
        // these exact slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.surchargeLayout, 7);
        sViewsWithIds.put(R.id.imvSurgePrice, 8);
        sViewsWithIds.put(R.id.surchargeTxt, 9);
        sViewsWithIds.put(R.id.closeBtn, 10);
        sViewsWithIds.put(R.id.bookBtn, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BillingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BillingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which the included binding uses at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.garrefen.userwidget.databinding.LayoutBillingInfoBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a contained binding of this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.includedBillingInfo);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (includedBillingInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, while updateBillingInfo sets bit 0x1.
                mDirtyFlags = 0x2L;
        }
        includedBillingInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateBillingInfo((com.garrefen.userwidget.databinding.LayoutBillingInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean updateBillingInfo(com.garrefen.userwidget.databinding.LayoutBillingInfoBinding BillingInfo, int fieldId) {
        // Other property ids return false, so those changes do not schedule a rebind.
        if (fieldId == BR.billingInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Runs the included binding's pending bindings now, inside this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBillingInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBillingInfo.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
