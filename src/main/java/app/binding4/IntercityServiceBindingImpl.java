/*
 * Builds the concrete binding for a layout with thirteen id-bearing views under a FrameLayout root
 * and no expressions. The constructor collects the views with mapBindings, passes them to the
 * parent, then marks everything dirty. The later rebind only clears that flag, since there is
 * nothing to write into the views.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

/**
 * Binds a layout that has no variables; its views are looked up once and handed to
 * IntercityServiceBinding.
 */
public class IntercityServiceBindingImpl extends IntercityServiceBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // view, read below, which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctServiceInfo, 1);
        sViewsWithIds.put(R.id.ctService, 2);
        sViewsWithIds.put(R.id.ivServiceIcon, 3);
        sViewsWithIds.put(R.id.tvService, 4);
        sViewsWithIds.put(R.id.tvServiceDes, 5);
        sViewsWithIds.put(R.id.ivServiceInfo, 6);
        sViewsWithIds.put(R.id.ivServiceArrow, 7);
        sViewsWithIds.put(R.id.ivError, 8);
        sViewsWithIds.put(R.id.tvError, 9);
        sViewsWithIds.put(R.id.tvRetry, 10);
        sViewsWithIds.put(R.id.groupService, 11);
        sViewsWithIds.put(R.id.groupServiceError, 12);
        sViewsWithIds.put(R.id.badgeView, 13);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public IntercityServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IntercityServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from the map above; for example, bindings[13] is the view with id
        // badgeView, passed as a ComposeView. A view of another class at that id fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag, which data binding read while mapping; setRootTag then links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so nothing is stored, and the value returned is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent gets a count of 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, under the same lock the other methods use; no view is
            // written.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
