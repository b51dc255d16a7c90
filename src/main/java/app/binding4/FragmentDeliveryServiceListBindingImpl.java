/*
 * Binds the delivery service list fragment layout, which has no bound variables. mapBindings finds
 * four views, the container root and three id-mapped children, and hands them to the superclass.
 * The dirty flag only records whether a bind pass is still due: construction marks it dirty and
 * requests a rebind, and executeBindings then clears it without touching any view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.TouchEventInterceptorLayout;

public class FragmentDeliveryServiceListBindingImpl extends FragmentDeliveryServiceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1-3 of the bindings array. Slot 0 is the tagged container root,
        // which is why mapBindings is asked for 4 entries.
        sViewsWithIds.put(R.id.dragIndicatorView, 1);
        sViewsWithIds.put(R.id.serviceContainer, 2);
        sViewsWithIds.put(R.id.serviceList, 3);
    }

    /**
     * -1 has every bit set, so hasPendingBindings already reports true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeliveryServiceListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private FragmentDeliveryServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TouchEventInterceptorLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );

        // Clearing the tag removes the marker mapBindings used to locate this view, so it is not
        // found again as a binding root.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used here; any nonzero value means a pass is pending.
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
        // No value is stored for any id, and the result is true whatever variableId is.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists whose change
        // could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to write into views, so clearing the flags is the whole
            // bind; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0L;
        }
    }

}
