/*
 * Data binding for the route-stop list screen that only maps views: a toolbar, the stop
 * RecyclerView, a bottom frame and a confirm button, all under a ConstraintLayout root. It has no
 * variables and no binding expressions, so a binding pass only clears the single dirty flag and
 * never touches a view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget_v1.AhaNavigationBar;
import com.garrefen.userprebooking.R;

public class RouteStopListBinding extends ServiceSelectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIncludedIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // There are no included layouts; the four IDs below map plain views into slots 1 to 4, and
        // the root takes slot 0.
        includedLayouts = null;
        sparseIncludedIds = new SparseIntArray();
        sparseIncludedIds.put(R.id.toolbar, 1);
        sparseIncludedIds.put(R.id.rvRouteStop, 2);
        sparseIncludedIds.put(R.id.flBottom, 3);
        sparseIncludedIds.put(R.id.btnConfirm, 4);
    }

    public RouteStopListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIncludedIds));
    }

    private RouteStopListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 0 is the count of observable local fields; the four views are handed to the base
        // class by slot.
        super(bindingComponent, root, 0, (AhaButton) bindings[4], (FrameLayout) bindings[3], (RecyclerView) bindings[2], (AhaNavigationBar) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll replaces the initial -1 with 1 and requests the first binding pass, which
        // has nothing to bind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a pass whose only effect is to reset the flag.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // With no observed fields, every change reports false.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for any id and value without storing anything.
        return true;
    }
}
