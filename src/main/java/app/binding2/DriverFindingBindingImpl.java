package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;
import com.garrefen.library.widget.CircleImageView;

public class DriverFindingBindingImpl extends DriverFindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDriverInfo, 1);
        sViewsWithIds.put(R.id.groupTitle, 2);
        sViewsWithIds.put(R.id.tvTitleCount, 3);
        sViewsWithIds.put(R.id.groupFinding, 4);
        sViewsWithIds.put(R.id.imvDriver, 5);
        sViewsWithIds.put(R.id.tvDriverName, 6);
        sViewsWithIds.put(R.id.tvDriverSubtitle, 7);
        sViewsWithIds.put(R.id.driverRateTxt, 8);
        sViewsWithIds.put(R.id.tvDriverRating, 9);
        sViewsWithIds.put(R.id.tvTripCount, 10);
        sViewsWithIds.put(R.id.tvCheckTime, 11);
        sViewsWithIds.put(R.id.groupAmount, 12);
        sViewsWithIds.put(R.id.tvAmount, 13);
        sViewsWithIds.put(R.id.groupDriverContact, 14);
        sViewsWithIds.put(R.id.btnCallDriver, 15);
        sViewsWithIds.put(R.id.btnContactDriver, 16);
        sViewsWithIds.put(R.id.dividerBottom, 17);
    }

    public DriverFindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DriverFindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (CircleImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (Group) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (Group) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[16]
            , (View) bindings[17]
            );
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
