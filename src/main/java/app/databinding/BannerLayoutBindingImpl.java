/*
 * Maps the banner layout's views into a slot array and passes them to the parent constructor,
 * wrapping the placeholder view in its own binding when that view exists. There are no bindable
 * variables; the dirty flag only records that the initial pass is pending until executeBindings
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public class BannerLayoutBindingImpl extends BannerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 4, leaving slot 0 for the root, so mapBindings is given 5.
        sViewsWithIds.put(R.id.sBannerLoading, 1);
        sViewsWithIds.put(R.id.layoutBanner, 2);
        sViewsWithIds.put(R.id.viewPagerBanner, 3);
        sViewsWithIds.put(R.id.indicatorBanner, 4);
    }

    public BannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots used: 0 root layout, 4 indicator, 2 loading frame, 1 placeholder (bound only if
        // non-null), 3 pager; these must follow the id table above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (bindings[1] != null) ? ShimmerPlaceholderBinding.bind((View) bindings[1]) : null
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the root's tag before setRootTag marks it with this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which here only clears the flag.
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
        // Nothing to update; clearing the flag makes hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
