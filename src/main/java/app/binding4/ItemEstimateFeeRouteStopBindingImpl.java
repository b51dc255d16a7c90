/*
 * Binds one route stop in the fee-estimate list. A RouteStop, a selection flag, a position, a
 * count, a fee and display flags come in through the setters or setVariable, and each setter ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings copies those bits and, in its local
 * copy, also records which side each condition on selected and last took. It later reads those
 * branch bits to decide whether to unbox count and fee at all. The RouteStop supplies the text for
 * tvPrice and tvDuration and decides whether tvFee is shown. Selection, count, fee and showFee
 * pick icons and toggle the pins, the counter and the fee layout.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.RouteStop;
import com.garrefen.userprebooking.R;

import app.util2.DataUtilsKt;
import com.garrefen.userprebooking.BR;
import kotlin.Pair;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEstimateFeeRouteStopBindingImpl extends ItemEstimateFeeRouteStopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The five id-only views take slots 12 to 16, after the twelve expression-bound views in
        // slots 0 to 11, so the array has 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctRouteStopInfo, 12);
        sViewsWithIds.put(R.id.routeInfo, 13);
        sViewsWithIds.put(R.id.itemValueInfo, 14);
        sViewsWithIds.put(R.id.allowCheckItem, 15);
        sViewsWithIds.put(R.id.allowTryItem, 16);
    }

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivExpand;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCount;
    @NonNull
    private final FrameLayout flCounter;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat llContainer;
    // 0x2 selected, 0x8 routeStop, 0x10 last, 0x20 index, 0x40 showFee, 0x80 count,
    // 0x100 fee, 0x200 everything; higher bits record which branch a condition took
    private long mDirtyFlags = -1L;

    // constructor
    public ItemEstimateFeeRouteStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots by tag, and each cast in the private constructor depends on
        // that fixed order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemEstimateFeeRouteStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.chip.ChipGroup) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        imgPin.setTag(null);
        imgDot.setTag(null);
        tvFee.setTag(null);
        layoutFee.setTag(null);
        imgCheck.setTag(null);
        this.llContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        llContainer.setTag(null);
        this.ivExpand = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        ivExpand.setTag(null);
        this.tvCount = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        tvCount.setTag(null);
        this.flCounter = (FrameLayout) bindings[2];
        flCounter.setTag(null);
        tvPrice.setTag(null);
        tvDistance.setTag(null);
        tvDuration.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with the 0x200 full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setShowFee(Boolean ShowFee) {
        this.mShowFee = ShowFee;
        synchronized (this) {
            // Bit 0x40 only affects imgPin and imgDot, and the value is only read when selected is
            // false.
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.showFee);
        super.requestRebind();
    }

    @Override
    public void setLast(Boolean Last) {
        this.mLast = Last;
        synchronized (this) {
            // Bit 0x10 refreshes ivExpand's icon and, together with fee, the text of tvDistance.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.last);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x2 gates the check icon and its visibility, the counter, the pin and dot, and
            // the fee layout.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter running during this pass triggers another
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        String feeText = null;
        com.garrefen.library.model.RouteStop routeStop = this.mRouteStop;
        String DataUtilsKtContactLabelRouteStop = null;
        Boolean last = this.mLast;
        Integer index = this.mIndex;
        double routeStopCod = 0.0;
        Boolean showFee = this.mShowFee;
        Integer count = this.mCount;
        Integer fee = this.mFee;

        boolean selectedNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLast = false;
        Pair<String, String> DataUtilsKtSplitAddressRouteStop = null;
        String DataUtilsKtSplitAddressRouteStopE = null;
        String indexValue = null;
        Drawable ivExpandDrawable = null;
        Drawable imgCheckDrawable = null;
        int countValueInteger = 0;
        boolean imgCheckVisible = false;
        boolean flCounterVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFeeIntegerSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFee = false;
        boolean routeStopCodDouble0 = false;
        boolean DataUtilsKtIsNonEmptyDataUtilsKtContactLabelRouteStop = false;
        boolean showFeeNot = false;

        // 0x3c2 is the union of the four selection-dependent masks (0x282, 0x242, 0x202, 0x302),
        // so this block runs whenever any of them would.
        if ((dirtyFlags & 0x3c2L) != 0) {


            if ((dirtyFlags & 0x282L) != 0) {
                // Each pair of constants marks the selected or not-selected branch for one mask.
                // Under 0x282, 0x2000 means selected and 0x1000 means not selected, and 0x1000
                // later allows count to be unboxed. The same pattern holds for 0x20000/0x10000,
                // 0x200000/0x100000 and 0x800000/0x400000.
                dirtyFlags |= (selected) ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                dirtyFlags |= (selected) ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x202L) != 0) {
                dirtyFlags |= (selected) ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                dirtyFlags |= (selected) ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x282L) != 0) {

                // selectedNot is simply !selected. 0x8000 marks it true and, like 0x1000, lets
                // count be read below.
                selectedNot = androidx.databinding.ViewDataBinding.safeUnbox(!selected);
                if ((dirtyFlags & 0x282L) != 0) {
                    if (selectedNot) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x202L) != 0) {

                // A selected stop gets the pickup-circle drawable, and any other stop gets the
                // light-orange drop-off drawable.
                imgCheckDrawable = selected
                        ? AppCompatResources.getDrawable(this.imgCheck.getContext(), R.drawable.ic_pickup_circle)
                        : AppCompatResources.getDrawable(this.imgCheck.getContext(), R.drawable.ic_drop_off_light_orange);
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // A null routeStop leaves cod at 0.0, which hides tvFee. splitAddress and
            // getContactLabel are still called with null.
            if (routeStop != null) {
                // read routeStop.cod
                routeStopCod = routeStop.getCod();
            }


            DataUtilsKtSplitAddressRouteStop = DataUtilsKt.splitAddress(routeStop);
            DataUtilsKtContactLabelRouteStop = DataUtilsKt.getContactLabel(routeStop);
            DataUtilsKtIsNonEmptyDataUtilsKtContactLabelRouteStop = DataUtilsKt.isNonEmpty(DataUtilsKtContactLabelRouteStop);

            // Only a strictly positive cod shows tvFee; 0 or a negative value hides it.
            routeStopCodDouble0 = (routeStopCod > 0.);

            if ((dirtyFlags & 0x208L) != 0) {
                // Only the pair's first element is used, and it goes to tvPrice.
                DataUtilsKtSplitAddressRouteStopE = DataUtilsKtSplitAddressRouteStop != null ? DataUtilsKtSplitAddressRouteStop.getFirst() : null;
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // A null last unboxes to false, which gives the expand icon and the fee-count text.
            androidxDatabindingViewDataBindingSafeUnboxLast = androidx.databinding.ViewDataBinding.safeUnbox(last);
            if ((dirtyFlags & 0x210L) != 0) {
                dirtyFlags |= (androidxDatabindingViewDataBindingSafeUnboxLast) ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                dirtyFlags |= (androidxDatabindingViewDataBindingSafeUnboxLast) ? 524288L : 262144L;
            }

            if ((dirtyFlags & 0x210L) != 0) {

                ivExpandDrawable = androidxDatabindingViewDataBindingSafeUnboxLast
                        ? AppCompatResources.getDrawable(this.ivExpand.getContext(), R.drawable.ic_collapse_blue)
                        : AppCompatResources.getDrawable(this.ivExpand.getContext(), R.drawable.ic_expand_blue);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                // When last is false, the text is the fee followed by a fixed suffix, so fee 3
                // gives "3" plus the suffix. String.valueOf on a null fee yields "null".
                feeText = androidxDatabindingViewDataBindingSafeUnboxLast ? "Thu gọn" : String.valueOf(fee) + " điểm giao";
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // String concatenation turns a null index into "null" in tvCount.
            indexValue = "" + index;
        }
        // 0x9000 is 0x8000 or 0x1000, and both are set only on the not-selected branch under
        // 0x282. Count is therefore unboxed only when it can affect imgCheck or flCounter, and a
        // null count becomes 0.
        if ((dirtyFlags & 0x9000L) != 0) {

            countValueInteger = androidx.databinding.ViewDataBinding.safeUnbox(count);
        }
        // 0x840000 also contains 0x40000 (last false), but the inner test needs 0x800000, which is
        // set only for selected stops under 0x302. Fee is therefore compared only when selected,
        // and a null fee unboxes to 0, which is not positive.
        if ((dirtyFlags & 0x840000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0) {
                // read fee > 0
                androidxDatabindingViewDataBindingSafeUnboxFeeIntegerSelected = androidx.databinding.ViewDataBinding.safeUnbox(fee) > 0;
            }
        }

        if ((dirtyFlags & 0x282L) != 0) {

            // With selected false: count 2 shows imgCheck and hides flCounter, count 3 hides
            // imgCheck and shows flCounter, and count 1 or null hides both. With selected true,
            // imgCheck is shown and flCounter is hidden.
            imgCheckVisible = (selected) ? true : ((dirtyFlags & 0x1000L) != 0) && (countValueInteger == 2);
            flCounterVisible = (selectedNot) ? ((dirtyFlags & 0x8000L) != 0) && (countValueInteger > 2) : false;
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // A selected stop always gets true. Otherwise the value is the negation of showFee,
            // and a null showFee gives true. The same value goes to imgPin's setVisible and
            // imgDot's setInvisible.
            showFeeNot = (selected) ? true : ((dirtyFlags & 0x10000L) != 0) ? !androidx.databinding.ViewDataBinding.safeUnbox(showFee) : false;
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // layoutFee is shown only when the stop is selected and fee is above 0.
            androidxDatabindingViewDataBindingSafeUnboxFee = (selected) ? androidxDatabindingViewDataBindingSafeUnboxFeeIntegerSelected : false;
        }
        if ((dirtyFlags & 0x208L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvFee, routeStopCodDouble0);
            TextViewBindingAdapter.setText(this.tvPrice, DataUtilsKtSplitAddressRouteStopE);
            // The contact label both fills tvDuration and, through isNonEmpty, decides whether
            // tvDuration is shown.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvDuration, DataUtilsKtIsNonEmptyDataUtilsKtContactLabelRouteStop);
            TextViewBindingAdapter.setText(this.tvDuration, DataUtilsKtContactLabelRouteStop);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.layoutFee, androidxDatabindingViewDataBindingSafeUnboxFee);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.imgCheck, imgCheckDrawable);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.imgCheck, imgCheckVisible);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.flCounter, flCounterVisible);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.imgPin, showFeeNot);
            com.garrefen.userwidget.BindingAdapterKt.setInvisible(this.imgDot, showFeeNot);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.ivExpand, ivExpandDrawable);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            TextViewBindingAdapter.setText(this.tvCount, indexValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.tvDistance, feeText);
        }
    }

    public void setNote(String Name) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so no view
        // changes from this call alone.
        this.mName = Name;
    }

    public void setTitle(String Address) {
        // Like setNote, this only stores the value and schedules nothing.
        this.mAddress = Address;
    }

    @Override
    public void setIndex(Integer Fee) {
        this.mFee = Fee;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.fee);
        super.requestRebind();
    }

    @Override
    public void setRouteStop(RouteStop RouteStop) {
        this.mRouteStop = RouteStop;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.routeStop);
        super.requestRebind();
    }

    @Override
    public void setFee(Integer Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial -1L before the constructor's
        // invalidateAll replaces it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            // Bit 0x80 appears only in mask 0x282, and count is read only when the stop is not
            // selected.
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so assigning it refreshes every
            // bound view.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids outside the nine handled here. setSelected takes a primitive, so
        // the Boolean cast is unboxed at the call.
        boolean variableSet = true;
        if (BR.address == variableId) {
            setTitle((String) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.name == variableId) {
            setNote((String) variable);
        } else if (BR.routeStop == variableId) {
            setRouteStop((RouteStop) variable);
        } else if (BR.last == variableId) {
            setLast((Boolean) variable);
        } else if (BR.index == variableId) {
            setFee((Integer) variable);
        } else if (BR.showFee == variableId) {
            setShowFee((Boolean) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.fee == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
