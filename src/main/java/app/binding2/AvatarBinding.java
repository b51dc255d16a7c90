/*
 * Binds a layout whose root is a FrameLayout and whose only other tracked view is the circular
 * image with id ivAvatar, which is handed to the parent binding. The layout declares no variables,
 * so a binding pass only clears the dirty flag and never changes a view. The constructor maps the
 * views into slots, tags the root and schedules a first pass through invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public class AvatarBinding extends CircleImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The image id fills slot 1 and the root takes slot 0, which is why mapBindings is asked
        // for 2 slots.
        viewsWithIds.put(R.id.ivAvatar, 1);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x1.
     */
    private long dirtyFlags = -1L;

    public AvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }


    private AvatarBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garrefen.library.widget.CircleImageView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once the view is mapped, and setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock the setters use, so a pending flag is
        // never lost between the read and the reset.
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
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no field is observed, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
