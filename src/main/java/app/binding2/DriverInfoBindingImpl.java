package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrefen.library.widget.CircleImageView;
import com.garrefen.userpostbooking.R;

public class DriverInfoBindingImpl extends DriverInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.detailsLayout, 2);
        sViewsWithIds.put(R.id.phoneText, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.ratingText, 5);
        sViewsWithIds.put(R.id.avatarImage, 6);
        sViewsWithIds.put(R.id.vaccinatedLayout, 7);
        sViewsWithIds.put(R.id.ratingLayout, 8);
        sViewsWithIds.put(R.id.infoLayout, 9);
        sViewsWithIds.put(R.id.layoutChatHistory, 10);
        sViewsWithIds.put(R.id.lnChat, 11);
        sViewsWithIds.put(R.id.tvVehiclePlate, 12);
        sViewsWithIds.put(R.id.labelTwo, 13);
        sViewsWithIds.put(R.id.labelThree, 14);
        sViewsWithIds.put(R.id.labelFour, 15);
        sViewsWithIds.put(R.id.labelFive, 16);
        sViewsWithIds.put(R.id.layoutConnectOrderInfo, 17);
    }

    public DriverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DriverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (CircleImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayoutCompat) bindings[10]
            , (LinearLayoutCompat) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (LinearLayout) bindings[17]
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
