/*
 * Data-binding class for a layout with a title, a RecyclerView of methods and a confirm button,
 * and it exposes no variables. The constructor maps the tree once into a four-slot array and
 * passes the children to the base class. After that, invalidateAll, hasPendingBindings and
 * executeBindings only manage a single dirty bit, since nothing here writes values into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.user.R;

public class MethodSelectBinding extends MethodSelectBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each child id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * which is why the count passed below is 4.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.rvMethods, 2);
        viewIdMap.put(R.id.btnConfirm, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public MethodSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private MethodSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The children are passed from slots 3, 2 and 1 in that order, so the base constructor's
        // parameter order runs opposite to the slot numbers in the map.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Slot 0 holds the root, which must be a ConstraintLayout for this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the field's all-ones starting value with
                // the single flag this class uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no bound expressions, a rebind only clears the flags. hasPendingBindings then
            // returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
