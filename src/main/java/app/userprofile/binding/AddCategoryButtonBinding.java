/*
 * Concrete binding whose root is a single button and which has no variables or observed fields, so
 * its binding work comes down to clearing one dirty flag. The public constructor maps the one root
 * view, then the private constructor stores it and requests a first rebind.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AddCategoryButtonBinding extends AddCategoryItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    private final com.garrefen.library.widget.AhaButton rootButton;

    public AddCategoryButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Maps an array of one slot, index 0 for the root button, with no includes and no id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private AddCategoryButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootButton = (com.garrefen.library.widget.AhaButton) bindings[0];
        // Clears the tag used to locate the view during mapping.
        this.rootButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones initial value with 0x1, the only flag, which means
                // a full rebind is pending until executeBindings zeroes it.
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
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
