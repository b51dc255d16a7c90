/*
 * Gives typed access to the views of the transaction-details layout, which declares no bound
 * variables. The static table maps each view ID to a slot in the array that mapBindings fills by
 * walking the inflated hierarchy, and the constructor passes those slots to the parent class as
 * fields. With nothing to bind, setVariable reports success for any id and executeBindings only
 * clears the dirty flag, so hasPendingBindings and rebind scheduling still behave like those of
 * other bindings.
 */
package com.garrefen.userwidget.databinding;

import android.view.View;

import com.garrefen.userwidget.R;

public class LayoutTransactionDetailsBindingImpl extends LayoutTransactionDetailsBinding {

    /**
     * A null value means no included layouts are resolved while mapping.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 25 and slot 0 is the root, which is why mapBindings is asked for 26
     * slots. Adding an ID to the layout means adding a slot here, raising that count and passing
     * the new view to the parent constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.typeTxt, 3);
        sViewsWithIds.put(R.id.amountTxt, 4);
        sViewsWithIds.put(R.id.clStatus, 5);
        sViewsWithIds.put(R.id.statusTxtLabel, 6);
        sViewsWithIds.put(R.id.statusTxt, 7);
        sViewsWithIds.put(R.id.clTransactionCode, 8);
        sViewsWithIds.put(R.id.codeTxtLabel, 9);
        sViewsWithIds.put(R.id.codeTxt, 10);
        sViewsWithIds.put(R.id.clOrderID, 11);
        sViewsWithIds.put(R.id.orderIdTxtLabel, 12);
        sViewsWithIds.put(R.id.orderIdTxt, 13);
        sViewsWithIds.put(R.id.clPaymentCode, 14);
        sViewsWithIds.put(R.id.paymentCodeLabel, 15);
        sViewsWithIds.put(R.id.paymentCodeTxt, 16);
        sViewsWithIds.put(R.id.clTime, 17);
        sViewsWithIds.put(R.id.timeTxtLabel, 18);
        sViewsWithIds.put(R.id.timeTxt, 19);
        sViewsWithIds.put(R.id.clPaymentMethod, 20);
        sViewsWithIds.put(R.id.paymentMethodTxtLabel, 21);
        sViewsWithIds.put(R.id.paymentMethodTxt, 22);
        sViewsWithIds.put(R.id.reasonLayout, 23);
        sViewsWithIds.put(R.id.reasonTxt, 24);
        sViewsWithIds.put(R.id.tvHelpCenter, 25);
    }
    /**
     * The root LinearLayoutCompat, taken from slot 0.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LayoutTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 26 entries: the root plus the 25 ID slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not slot order: slot 4
        // goes first and slot 1 is in the middle. A view whose type does not match its cast throws
        // ClassCastException here. The 0 means no observable local fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tag was needed only while mapBindings located this view, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup of the binding for the same view
        // finds this instance.
        setRootTag(root);
        // Marks the layout dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that executeBindings uses, so a write from another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId without storing the variable, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because there are no expressions and so no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
