package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrefen.library.widget.AhaToolbar;
import com.garrefen.userpostbooking.R;
import com.google.android.material.button.MaterialButton;

public class ActivityTipBindingImpl extends ActivityTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imvDriver, 2);
        sViewsWithIds.put(R.id.rdgTipType, 3);
        sViewsWithIds.put(R.id.rcvMoney, 4);
        sViewsWithIds.put(R.id.layoutTipOrderValue, 5);
        sViewsWithIds.put(R.id.rcvOrderValue, 6);
        sViewsWithIds.put(R.id.tvTipMoneyTitle, 7);
        sViewsWithIds.put(R.id.tvTipMoneyValue, 8);
        sViewsWithIds.put(R.id.edtMessageForDriver, 9);
        sViewsWithIds.put(R.id.tipNoteMsgTxt, 10);
        sViewsWithIds.put(R.id.btnSendTip, 11);
    }

    public ActivityTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AhaToolbar) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RadioGroup) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (MaterialButton) bindings[11]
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
