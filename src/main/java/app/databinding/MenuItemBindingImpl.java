/*
 * Binds a home menu item's layout to one nullable Float that sets the title's horizontal bias. The
 * constructor fills six view slots, passes them to the base class and queues a first rebind.
 * setProgress and invalidateAll set bits in a lock-guarded dirty mask, and executeBindings takes,
 * clears and acts on that mask.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public class MenuItemBindingImpl extends ItemHomeMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only views found by id, in slots 2 to 5 of a six-slot bindings array. Slots 0 and
        // 1, container and title, are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvMenuIcon, 2);
        sViewsWithIds.put(R.id.tvMenuName, 3);
        sViewsWithIds.put(R.id.glCenter, 4);
        sViewsWithIds.put(R.id.tvMenuBadge, 5);
    }

    public MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the slots in the order 4, 2, 0, 1, 3, 5, so a new view must
        // be placed by its slot number, not by its position in this list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Only the two tag-found views, container and title, have binding tags to clear.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone is enough to refresh the title, because executeBindings tests the
                // mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is neither a Float nor null throws ClassCastException. Ids other than 9
            // return false and leave the binding unchanged.
            setProgress((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable java.lang.Float Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float progress = this.mProgress;
        float progressJavaLangObjectNullFloat0 = 0f;

        // safeUnbox turns a null Float into 0f. So setProgress(null) sends a bias of 0, while
        // setProgress(0.5f) sends 0.5.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(progress)
                progressJavaLangObjectNullFloat0 = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either flag, so the first pass after construction also pushes the current
            // progress.
            com.garrefen.userwidget.BindingAdapterKt.setConstraintHorizontalBias(this.title, progressJavaLangObjectNullFloat0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): null
    flag mapping end*/
}
