/*
 * Binds a card layout holding one image view to a single image-URL variable. setImageUrl, or
 * setVariable with the imageUrl id, stores the URL, marks bit 1 and requests a rebind, while
 * invalidateAll marks bit 2. executeBindings later snapshots and clears those bits under the lock
 * and reloads the image through loadImageUrl when either bit was set.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;

public class CardImageBinding extends ItemTruckVehicleImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final CardView cardView;

    /**
     * Bit 1 means the URL changed and bit 2 means a full refresh; the constructor's invalidateAll
     * replaces the -1 start value with 2 before any pass runs.
     */
    private long dirtyFlags = -1;

    private CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.image.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;

        // Mask 3 covers both bits, so a full refresh reloads the image even when the URL is
        // unchanged; a null URL is still handed to loadImageUrl along with two null extra
        // arguments.
        long flags = dirtyFlags & 3L;
        if (flags != 0) {
            BindingAdapterKt.loadImageUrl(this.image, imageUrl, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the imageUrl id is accepted; any other id leaves state untouched and returns false,
        // and a non-String value fails the cast.
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array with no id table: slot 0 is the root card and slot 1
        // the image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
}
