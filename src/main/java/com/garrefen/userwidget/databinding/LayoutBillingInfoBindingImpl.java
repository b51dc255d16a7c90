/*
 * Concrete binding for layout_billing_info: it gathers the layout's views into an array by id and
 * passes each one, cast to its type, into LayoutBillingInfoBinding's constructor. This binding
 * writes no values into its views, so its rebind cycle only moves a dirty flag: the constructor
 * marks it set and schedules a rebind, and executeBindings clears it. The id map and the
 * constructor's argument list must stay in step, since a slot number decides which view each field
 * gets.
 */
package com.garrefen.userwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public class LayoutBillingInfoBindingImpl extends LayoutBillingInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, numbered 1 to 37; slot 0 has no entry
     * and takes the outer LinearLayoutCompat.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemFeeLayout, 1);
        sViewsWithIds.put(R.id.itemFeeTxt, 2);
        sViewsWithIds.put(R.id.weightFeeLayout, 3);
        sViewsWithIds.put(R.id.weightFeeTitle, 4);
        sViewsWithIds.put(R.id.weightFeeValue, 5);
        sViewsWithIds.put(R.id.standardFeeLayout, 6);
        sViewsWithIds.put(R.id.serviceFeeLabel, 7);
        sViewsWithIds.put(R.id.feeInfoIcon, 8);
        sViewsWithIds.put(R.id.serviceFeeTxt, 9);
        sViewsWithIds.put(R.id.hourFeeLayout, 10);
        sViewsWithIds.put(R.id.hourFeeTxt, 11);
        sViewsWithIds.put(R.id.stopFeeLayout, 12);
        sViewsWithIds.put(R.id.stopFeeLabel, 13);
        sViewsWithIds.put(R.id.stopFeeTxt, 14);
        sViewsWithIds.put(R.id.vatFeeLayout, 15);
        sViewsWithIds.put(R.id.vatImg, 16);
        sViewsWithIds.put(R.id.vatTxt, 17);
        sViewsWithIds.put(R.id.premiumFeeLayout, 18);
        sViewsWithIds.put(R.id.premiumFeeInfo, 19);
        sViewsWithIds.put(R.id.premiumFeeTxt, 20);
        sViewsWithIds.put(R.id.discountLayout, 21);
        sViewsWithIds.put(R.id.discountTxt, 22);
        sViewsWithIds.put(R.id.requestFeeLayout, 23);
        sViewsWithIds.put(R.id.requestFeeLabel, 24);
        sViewsWithIds.put(R.id.llSpecialRequestFeeDescription, 25);
        sViewsWithIds.put(R.id.requestFeeTierLevel, 26);
        sViewsWithIds.put(R.id.requestFeeTierLevelInfo, 27);
        sViewsWithIds.put(R.id.requestFeeTxt, 28);
        sViewsWithIds.put(R.id.subTotalLayout, 29);
        sViewsWithIds.put(R.id.subTotalLabel, 30);
        sViewsWithIds.put(R.id.subTotalTxt, 31);
        sViewsWithIds.put(R.id.totalLayout, 32);
        sViewsWithIds.put(R.id.totalTxt, 33);
        sViewsWithIds.put(R.id.totalCODLayout, 34);
        sViewsWithIds.put(R.id.codDividerV, 35);
        sViewsWithIds.put(R.id.totalCODInfoImg, 36);
        sViewsWithIds.put(R.id.totalCODTxt, 37);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public LayoutBillingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 38 covers slot 0 plus the 37 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LayoutBillingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order while slots follow the id map:
        // codDividerV is the first argument but comes from slot 35 because R.id.codDividerV maps
        // to 35, and lnBillingInfoContainer, tenth in order, comes from slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tag on the container after mapping; setRootTag then records this binding on
        // root so it can be recovered from the view.
        this.lnBillingInfoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: from -1 the flags become 1, still non-zero, so a rebind
                // stays pending until executeBindings sets them to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, which matches the local field count of 0 passed to the superclass: no
        // observable field is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
