/*
 * Builds the payment detail binding from an inflated root. mapBindings walks the tree once and
 * fills a ten-slot array, putting the root in slot 0 and the views whose ids are listed below in
 * slots 1 to 9. The private constructor then casts each slot into the base-class constructor. With
 * no variables or observable fields, rebinding only clears a dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public class OrderPaymentDetailBindingImpl extends OrderPaymentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its array slot. The base-class argument order is different, so the
        // constructor picks slots by index rather than in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvPaymentIcon, 1);
        sViewsWithIds.put(R.id.tvPaymentName, 2);
        sViewsWithIds.put(R.id.tvTotalFee, 3);
        sViewsWithIds.put(R.id.layoutPayReimbursement, 4);
        sViewsWithIds.put(R.id.imvLogo, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.btnPayNow, 7);
        sViewsWithIds.put(R.id.dividerReimbursement, 8);
        sViewsWithIds.put(R.id.layoutReimbursement, 9);
    }

    public OrderPaymentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slot 0 for the root plus the nine id slots; an id given slot 10 would
        // also need this count raised to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderPaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced slot by slot: 7 is btnPayNow, 8 the divider, 5 imvLogo, 1 imvPaymentIcon, 4
        // layoutPayReimbursement, 0 the root as rootLayout, 9 layoutReimbursement, 2
        // tvPaymentName, 6 tvTitle and 3 tvTotalFee.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (View) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (LinearLayoutCompat) bindings[0]
            , (LinearLayoutCompat) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
