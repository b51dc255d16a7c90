/*
 * Concrete binding for the suspend layout, built on SuspendBaseBinding. mapBindings collects three
 * views, and with no variables a bind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public class SuspendBinding extends SuspendBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public SuspendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: index 0 is the root, which becomes rootLayout, and 1 and 2
        // are tvSuspendDescription and tvHelp from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SuspendBinding(DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // rootLayout is the root view itself, so this clears the root's mapping tag before
        // setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the layout dirty and schedules the first executeBindings.
        invalidateAll();
    }

    static {

        sIncludes = null;
        // views with ids, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSuspendDescription, 1);
        sViewsWithIds.put(R.id.tvHelp, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings resets the flags to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Accepts any variable id as set without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views; only the flags are reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
