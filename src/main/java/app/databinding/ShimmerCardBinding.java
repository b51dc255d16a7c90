/*
 * Data binding for a shimmer card layout that shows one drawable in two image views and switches
 * which of them is visible. setIcon and setState store the value, set their dirty bit, notify
 * observers and request a rebind. executeBindings later takes and clears the bits under the lock
 * and pushes only the affected values to the views through adapter helpers. Bit 0x4 from
 * invalidateAll covers both groups, so the first pass applies the icon and the visibility
 * together. The shimmer layout and the two plain views are found by id but nothing is bound to
 * them.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.user.R;

public class ShimmerCardBinding extends ShimmerBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to array slots; the six slots passed to mapBindings below cover the root at 0,
        // the two image views at 1 and 2, and these three views.
        sViewsWithIds.put(R.id.slContent, 3);
        sViewsWithIds.put(R.id.vTop, 4);
        sViewsWithIds.put(R.id.vBottom, 5);
    }

    private ShimmerCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot numbers: slot 5
        // (vBottom) is passed before slot 4 (vTop).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Only the two image views and the root have their tags cleared; the other mapped views
        // keep theirs.
        this.ivLeftIcon.setTag(null);
        this.ivRightIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ShimmerCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        // Ids 5 and 64 are the same ones setIcon and setState pass to notifyPropertyChanged; any
        // other id changes nothing and returns false, so the caller knows it was not handled.
        if (5 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (64 == variableId) {
            setState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Setting only bit 0x1 means the next pass re-applies the drawables without touching
            // visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable java.lang.Boolean ShimmerEnabled) {
        this.mState = ShimmerEnabled;
        synchronized(this) {
            // Bit 0x2 alone leads the next pass to recompute the visibilities while leaving the
            // drawables as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // marks its bit for the next pass and does not lose it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = this.mIcon;
        java.lang.Boolean shimmerEnabled = this.mState;
        boolean shimmerEnabledGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShimmerEnabled = false;

        // Mask 0x6 matches a state change or a full invalidation. For example, setState(null)
        // leaves the flags at 0x2; safeUnbox maps null to false, so the left icon becomes visible
        // and the right one hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                shimmerEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(shimmerEnabled);

                // the two icons take opposite visibility
                androidxDatabindingViewDataBindingSafeUnboxShimmerEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!shimmerEnabledGetValue);
        }
        // Mask 0x5 matches an icon change or a full invalidation. After setIcon alone the flags
        // are 0x1, and 0x1 & 0x6 is 0, so the visibility block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.ivLeftIcon, icon);
            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.ivRightIcon, icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.ivLeftIcon, androidxDatabindingViewDataBindingSafeUnboxShimmerEnabled);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.ivRightIcon, shimmerEnabledGetValue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4 before any
     * setter can run.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): shimmerEnabled
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
