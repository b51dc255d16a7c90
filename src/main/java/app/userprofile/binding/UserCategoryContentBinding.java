/*
 * Concrete form of UserCategoryBinding with a linear root and one content frame found by id; it
 * binds nothing, so its rebind cycle only sets and clears one dirty flag.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garrefen.userprofile.R;

public class UserCategoryContentBinding extends UserCategoryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layoutContent, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public UserCategoryContentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the linear root and 1 the content frame from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private UserCategoryContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame at index 1 becomes the parent's public layoutContent field.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings returns true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so execution only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
