/*
 * Concrete binding for a fragment layout with a frame root, a recycler list and a back icon, and
 * with no variables or observed fields. Its constructor hands the list and the icon to
 * FragmentUserTypeBinding, keeps the root privately, and requests a first rebind that only clears
 * the dirty flag.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garrefen.userprofile.R;

public class FragmentUserTypeBindingImpl extends FragmentUserTypeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rcvType, 1);
        VIEWS_WITH_IDS.put(R.id.btnBack, 2);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public FragmentUserTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the frame root, 1 the recycler list and 2 the back icon, matching the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentUserTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1, the single flag; hasPendingBindings reports true until executeBindings
                // resets it to zero.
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
