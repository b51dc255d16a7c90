/*
 * Concrete data binding for a layout whose only mapped view, bindings[0], is a TextView handed to
 * the superclass as packageTypeText. It keeps one dirty-flag word guarded by the instance lock.
 * invalidateAll marks the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to the view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PackageTypeItemBindingImpl extends PackageTypeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    private PackageTypeItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[0]);
        this.packageTypeText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public PackageTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view into bindings[0], with no included layouts and no extra
        // id-mapped views. The private constructor then casts that view to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // The lock makes the flag write and the later read in hasPendingBindings or
        // executeBindings see one consistent value across threads.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, so setting a variable has no
        // effect on the view.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // The superclass was given 0 local fields, so no observed field exists and this never asks
        // for a rebind.
        return false;
    }

}
