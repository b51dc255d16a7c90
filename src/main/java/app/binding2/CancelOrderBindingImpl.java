package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.CancelReasonHeaderBinding;
import com.garrefen.library.widget.AhaButton;
import com.garrefen.userpostbooking.R;
import java.lang.Boolean;

public class CancelOrderBindingImpl extends ActivityCancelReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.listLayout, 2);
        sViewsWithIds.put(R.id.reasonList, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    public CancelOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CancelOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , new HeaderBinding(bindingComponent, (View) bindings[2], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7])
            , (RecyclerView) bindings[3]
            , (AhaButton) bindings[4]
            , (AhaButton) bindings[5]
            );
        setContainedBinding(this.listLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.garrefen.userpostbooking.BR.cancelEnabled == variableId) {
            setCancelEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCancelEnabled(@Nullable Boolean cancelEnabled) {
        this.mCancelEnabled = cancelEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garrefen.userpostbooking.BR.cancelEnabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(listLayout);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The screen's header, listLayout: its close button (btnClose) and title, both set by the activity. It binds
     * nothing itself; the reasons list's header row is item_cancel_reason_header (CancelReasonHeaderBindingImpl: the picture
     * and the question of a cancel).
     */
    static class HeaderBinding extends CancelReasonHeaderBinding {
        HeaderBinding(DataBindingComponent component, View root, AppCompatImageView icon, AppCompatTextView title) {
            super(component, root, 0, icon, title);
        }

        @Override public void setSelected(@Nullable Boolean selected) { this.selected = selected; }
        @Override protected void executeBindings() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override public void invalidateAll() { }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    }
}
