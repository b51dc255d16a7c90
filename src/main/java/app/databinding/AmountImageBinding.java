/*
 * Binds an image view, inherited from the parent binding class, to two variables: a placeholder
 * resource and an image URL. The image reloads whenever either one changes. The setters store the
 * value, set a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the lock and calls loadImageUrl. Bit 0x1 is the placeholder, 0x2 the URL and 0x4 a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AmountImageBinding extends ItemAdsBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public AmountImageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a one-slot array. With no includes and no id map, slot 0
        // holds the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AmountImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.bannerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. The executeBindings mask 0x7
                // treats the full-invalidation bit like any variable change.
                mDirtyFlags = 0x4L;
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
        // Ids 11 and 12 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (11 == variableId) {
            setPlaceholder((Integer) variable);
        }
        else if (12 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceholder(@Nullable Integer Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Snapshots and clears the flags inside the lock. A setter that runs during binding
            // therefore keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer placeholder = mPlaceholder;
        String imageUrl = mImageUrl;

        // Mask 0x7 covers all three bits. For example, calling only setImageUrl (0x2) still
        // reloads the image with the current placeholder, and a null URL or placeholder is passed
        // through as is.
        if ((dirtyFlags & 0x7L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.bannerImage, imageUrl, null, placeholder);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
