/*
 * Data binding for a banner layout whose only named child is the button text view, with no
 * bindable variables. The public constructor maps the view tree into a two-slot array, slot 0 for
 * the root and slot 1 for the button. The private constructor hands the button to the parent class
 * and keeps the root. Rebind work is tracked by a single dirty bit, which executeBindings simply
 * clears.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.user.R;

public class BannerBinding extends AdBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    static {
        sIncludes = null;
        // Keys are view ids and values are the array slots that mapBindings fills; the count of 2
        // passed below has to exceed the largest slot used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerBtn, 1);
    }

    private BannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public BannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag in the mapping below; requestRebind then schedules a later
        // executeBindings pass.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers use, so a value set in invalidateAll
        // on another thread is seen here.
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
        // No variables are bound, so a pass consists only of clearing the flags, which makes
        // hasPendingBindings report false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * The all-ones starting value is replaced by 0x1 when the constructor calls invalidateAll, and
     * stays that way until the first pass.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
