/*
 * Binds the intercity package layout, which has no bound variables. mapBindings collects twelve
 * views, the root FrameLayout and eleven id-mapped children. The children go to the superclass and
 * the root is kept here. The single dirty bit only tracks whether a bind pass is still due:
 * construction sets it and requests a rebind, and executeBindings clears it without changing any
 * view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public class IntercityPackageBindingImpl extends IntercityPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 1-11 of the bindings array. Slot 0 holds the root FrameLayout, so
        // mapBindings is sized 12.
        sViewsWithIds.put(R.id.ctPackgeInfo, 1);
        sViewsWithIds.put(R.id.ctPackageDetail, 2);
        sViewsWithIds.put(R.id.ivPackageDetail, 3);
        sViewsWithIds.put(R.id.ivPackageArrow, 4);
        sViewsWithIds.put(R.id.tvPackageDetail, 5);
        sViewsWithIds.put(R.id.tvPackageDes, 6);
        sViewsWithIds.put(R.id.v4, 7);
        sViewsWithIds.put(R.id.ctRemark, 8);
        sViewsWithIds.put(R.id.ivRemark, 9);
        sViewsWithIds.put(R.id.tvRemark, 10);
        sViewsWithIds.put(R.id.ivRemarkArrow, 11);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts as -1 (all bits set), so a pass counts as pending even before invalidateAll runs in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public IntercityPackageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    private IntercityPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and do not follow slot order: slot 2 (ctPackageDetail) is
        // passed before slot 1 (ctPackgeInfo), and slot 4 before slot 3. Moving a cast changes
        // which field receives which view, or fails with ClassCastException when the types differ.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[11]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[10]
                , (View) bindings[7]
        );

        // The root is not one of the superclass's view fields, so it is held here. Its binding tag
        // is cleared so it is not mapped again.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Nothing is stored, and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so resetting the flags completes the bind.
            mDirtyFlags = 0L;
        }
    }

}
