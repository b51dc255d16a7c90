/*
 * Binds a list item made of a LinearLayout root, a header text and a list view, with no variables.
 * The id table places request_header and request_list at slots 1 and 2, and the root takes slot 0.
 * The constructor casts those slots into fields and schedules one pass. The dirty flag is the only
 * state, and executeBindings just clears it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userpostbooking.R;

public class ItemRequestV2BindingImpl extends ItemRequestV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // These slot numbers must match the indexes cast in the private constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.request_header, 1);
        viewsWithIds.put(R.id.request_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemRequestV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ItemRequestV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the AppCompatTextView and slot 2 the DisableTouchRecyclerView, in the
        // order the base constructor expects. Zero observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.garrefen.userwidget.DisableTouchRecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is kept privately and its tag cleared once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears the flag because nothing is bound.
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
        // Every id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so any change report is declined.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, leaving hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
