/*
 * Fills the withdraw confirmation binding from an array of views built by mapBindings. Slot 0 is
 * the root LinearLayout and slots 1 to 11 come from sViewsWithIds. The private constructor
 * reorders those slots into the parent's parameter order and then tags the root with this binding.
 * The layout has no variables or observed fields, so the dirty flag only marks a pending pass.
 * executeBindings clears it without touching any view.
 */
package com.garrefen.userwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userwidget.R;

public class DialogWithdrawConfirmationBindingImpl extends DialogWithdrawConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, not the alphabetical order of the parent's constructor
        // parameters.
        sViewsWithIds.put(R.id.imvClose, 1);
        sViewsWithIds.put(R.id.layoutMethodInfo, 2);
        sViewsWithIds.put(R.id.tvMethod, 3);
        sViewsWithIds.put(R.id.tvMethodInfo, 4);
        sViewsWithIds.put(R.id.imvMethod, 5);
        sViewsWithIds.put(R.id.amountTxt, 6);
        sViewsWithIds.put(R.id.imvInfo, 7);
        sViewsWithIds.put(R.id.infoTitleTxt, 8);
        sViewsWithIds.put(R.id.messageTxt, 9);
        sViewsWithIds.put(R.id.closeBtn, 10);
        sViewsWithIds.put(R.id.confirmBtn, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogWithdrawConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root plus the eleven ids listed above. A new id would need both a slot
        // here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching parent parameter. For example, amountTxt
        // from slot 6 goes first, closeBtn from slot 10 second and tvMethodInfo from slot 4 last.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AhaButton) bindings[10]
            , (AhaButton) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with one bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables need separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass from construction or invalidateAll until executeBindings sets
            // the flags back to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Done under the same lock as invalidateAll, so a concurrent invalidate is not lost
            // between the two writes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
