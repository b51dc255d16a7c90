/*
 * Binds three string variables to a promotion row: one drives an image loaded by URL with a
 * voucher placeholder, and the other two fill the two text views. Each setter stores its value in
 * an inherited field, sets its own dirty bit and requests a rebind. executeBindings then updates
 * only the views whose bit, or the invalidate-all bit 0x8, is set.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VoucherPromotionBinding extends DeliveryPromotionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the card is id-mapped, to slot 4; slots 0 to 3 hold the tagged root, the image and
        // the two text views collected by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvPromotion, 4);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    private VoucherPromotionBinding(DataBindingComponent com, View root, Object[] bindings) {
        super(com, root, 0, (CardView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);

        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so a full invalidation refreshes all
            // three views.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDiscount(@Nullable String discount) {
        this.title = discount;
        synchronized (this) {
            // Bit 0x4 falls only under mask 0xc, so this setter refreshes titleText alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.discount = subtitle;
        synchronized (this) {
            // Bit 0x1 falls only under mask 0x9, so this setter reloads only the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.subtitle = title;
        synchronized (this) {
            // Bit 0x2 falls only under mask 0xa, so this setter refreshes subtitleText alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are checked in the order subtitle, title, discount; an unknown id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.discount == variableId) {
            setDiscount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleF = discount;
        String titleF = subtitle;
        String discountF = title;

        if ((dirtyFlags & 0x9L) != 0) {
            // Example: after setSubtitle alone the flags are 0x1; 0x1 & 0x9 is non-zero, so the
            // image loads, while 0x1 & 0xc and 0x1 & 0xa are zero and both texts stay as they are.
            BindingAdapterKt.loadImageUrl(image, subtitleF, AppCompatResources.getDrawable(image.getContext(), R.drawable.placeholder_voucher), null);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(titleText, discountF);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(subtitleText, titleF);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): subtitle
    //   flag 1 (0x2L): title
    //   flag 2 (0x4L): discount
    //   flag 3 (0x8L): null

    public VoucherPromotionBinding(DataBindingComponent com, View root) {
        // Five slots: the root, the image, the two texts and the id-mapped card.
        this(com, root, ViewDataBinding.mapBindings(com, root, 5, sIncludes, sViewsWithIds));
    }

}
