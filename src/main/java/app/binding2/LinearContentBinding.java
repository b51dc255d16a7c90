/*
 * Binds a layout whose only mapped view is its LinearLayoutCompat root, which the parent stores as
 * container. There are no variables or observed fields, so a binding pass only swaps out the dirty
 * flags, and the view is never changed after inflation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContentBinding
        extends OrderInfoRentMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public LinearContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: slot 0 is the root itself, found without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }


    private LinearContentBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
        // The container is the root here, so its tag is cleared just before setRootTag records
        // this binding on the same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; hasPendingBindings reports true until the next
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and true is returned, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
