/*
 * Binds the estimate-fee screen: thirteen variables, set through typed setters or setVariable, are
 * pushed into the root layout's views and four contained child bindings. Each setter stores its
 * value, sets one bit in mDirtyFlags under this object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, derives visibility, enabled state and text
 * from a snapshot of the variables, and writes only to the views whose inputs changed. The bit
 * 0x20000, set by invalidateAll (which the constructor calls last), stands for everything and
 * forces a full pass; only that pass attaches the seven click listeners. Clicks arrive through
 * OnClickListener with ids 1 to 7 and go to the current EstimateFeeFragment, or are dropped when
 * none is set.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import app.util.NumberFormatter;
import app.util2.DataUtilsKt;

import com.garrefen.library.model.EstimateFeeDetail;
import com.garrefen.library.model.payment.Payment;
import com.garrefen.library.model.payment.PaymentExtraData;
import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;
import com.garrefen.userwidget.BindingAdapterKt;

public class FragmentEstimateFeeBindingImpl extends FragmentEstimateFeeBinding implements OnClickListener.Listener {

    /**
     * Records which included layouts sit inside which parent slot, so mapBindings can create their
     * bindings in the 29-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression, so
     * mapBindings can still place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The seven click callbacks are built once in the constructor, each tagged with the source id
     * that _internalCallbackOnClick switches on. This one carries id 7, which the submit button
     * uses to reach updateFeeSheet.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback7;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback6;
    /**
     * Id 1, attached to iconOne; a click closes the fragment's dialog with true.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback5;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback3;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // The 29 must match the slot count passed to mapBindings. Slot 0, the root, gets the
        // tooltip layout at slot 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"layout_draft_tooltip"}, new int[]{20}, new int[]{R.layout.layout_draft_tooltip});

        // Slot 1, the LinearLayoutCompat also passed to the superclass from bindings[1], holds the
        // header, error and content layouts at slots 17, 18 and 19. The names, slots and layout
        // ids are matched by index, so all three arrays must stay in the same order.
        sIncludes.setIncludes(1, new String[]{"layout_estimate_fee_header", "layout_estimate_fee_error"
                , "layout_estimate_fee_content"}

                , new int[]{17, 18, 19}, new int[]{R.layout.layout_estimate_fee_header, R.layout.layout_estimate_fee_error, R.layout.layout_estimate_fee_content});

        // Slots 16 and 21 to 28 are filled by id lookup. Slot 16 is later wrapped with
        // InsuranceSelectorBinding.bind rather than cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lInsuranceOption, 16);
        sViewsWithIds.put(R.id.nsEstimateFee, 21);
        sViewsWithIds.put(R.id.spaceScrollWhenShowWarning, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.warning_view, 24);
        sViewsWithIds.put(R.id.ctBottom, 25);
        sViewsWithIds.put(R.id.dividerPrice, 26);
        sViewsWithIds.put(R.id.tvTotalPriceLabel, 27);
        sViewsWithIds.put(R.id.keyboardSuggestView, 28);
    }

    /**
     * Scans the root once with mapBindings, producing the array that the private constructor casts
     * into typed fields.
     */
    public FragmentEstimateFeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes,
                sViewsWithIds));
    }

    private FragmentEstimateFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange. Each
        // array index below must match a slot from the static block, for example the header
        // binding from slot 17 and the bottom container from slot 25.
        super(bindingComponent, root, 4
                , (com.garrefen.library.widget.AhaButton) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (app.binding4.ImageUrlBinding) bindings[18]
                , (app.binding4.EstimateFeeHeaderBinding) bindings[17]
                , (android.view.View) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.compose.ui.platform.ComposeView) bindings[28]
                , (app.binding4.EstimateFeeBinding) bindings[19]
                , (app.binding4.DraftTooltipBinding) bindings[20]
                , bindings[16] != null ? InsuranceSelectorBinding.bind((android.view.View) bindings[16]) : null
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[21]
                , (android.view.View) bindings[22]
                , (androidx.appcompat.widget.Toolbar) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (android.view.View) bindings[2]
                , (androidx.compose.ui.platform.ComposeView) bindings[24]);
        // Clears the tags that mapBindings used to locate bound views. Views placed only by id,
        // such as the toolbar or the scroll view, are left alone.
        this.submitButton.setTag(null);
        // Links each child binding to this one, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.feeInfo);
        setContainedBinding(this.feeHeader);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.iconSix.setTag(null);
        setContainedBinding(this.feeDetail);
        setContainedBinding(this.feeFooter);
        this.dropoffLayout.setTag(null);
        this.routeLayout.setTag(null);
        this.stopsLayout.setTag(null);
        // The root ConstraintLayout from slot 0, which holds the tooltip include.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.dividerThree.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mOnClickCallback7 = new OnClickListener(this, 7);
        // Each listener carries the id reported to _internalCallbackOnClick. Ids 5 and 6 lead to
        // the same fragment call.
        mOnClickCallback6 = new OnClickListener(this, 6);
        mOnClickCallback1 = new OnClickListener(this, 1);
        mOnClickCallback4 = new OnClickListener(this, 4);
        mOnClickCallback5 = new OnClickListener(this, 5);
        mOnClickCallback2 = new OnClickListener(this, 2);
        mOnClickCallback3 = new OnClickListener(this, 3);
        // This must come after the callbacks are created, because the full pass it schedules is
        // the one that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        feeHeader.invalidateAll();
        feeInfo.invalidateAll();
        feeDetail.invalidateAll();
        feeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feeHeader.hasPendingBindings()) {
            return true;
        }
        if (feeInfo.hasPendingBindings()) {
            return true;
        }
        if (feeDetail.hasPendingBindings()) {
            return true;
        }
        if (feeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.stopCount == variableId) {
            setStopCount((Integer) variable);
        } else if (BR.distance == variableId) {
            setDistance((Float) variable);
        } else if (BR.estimate == variableId) {
            setEstimate((com.garrefen.library.model.EstimateFeeDetail) variable);
        } else if (BR.showRoute == variableId) {
            setShowRoute((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.showFee == variableId) {
            setShowFee((Boolean) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.garrefen.userprebooking.delivery.EstimateFeeFragment) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.payment == variableId) {
            setPayment((com.garrefen.library.model.payment.Payment) variable);
        } else if (BR.showDiscount == variableId) {
            setShowDiscount((Boolean) variable);
        } else if (BR.note == variableId) {
            setNote((java.lang.String) variable);
        } else if (BR.showPayment == variableId) {
            setShowPayment((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStopCount(@Nullable java.lang.Integer stopCount) {
        this.stopCount = stopCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stopCount);
        super.requestRebind();
    }

    @Override
    public void setDistance(float distance) {
        this.distance = distance;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }

    @Override
    public void setEstimate(@Nullable com.garrefen.library.model.EstimateFeeDetail estimate) {
        this.estimate = estimate;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.estimate);
        super.requestRebind();
    }

    @Override
    public void setShowRoute(@Nullable Boolean showRoute) {
        this.showRoute = showRoute;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showRoute);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setShowFee(@Nullable Boolean showFee) {
        this.showFee = showFee;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.showFee);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.garrefen.userprebooking.delivery.EstimateFeeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setPayment(@Nullable com.garrefen.library.model.payment.Payment payment) {
        this.payment = payment;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    public void setShowDiscount(@Nullable Boolean showDiscount) {
        this.showDiscount = showDiscount;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.showDiscount);
        super.requestRebind();
    }

    @Override
    public void setNote(@Nullable java.lang.String note) {
        this.note = note;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    public void setShowPayment(@Nullable Boolean showPayment) {
        this.showPayment = showPayment;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.showPayment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        feeHeader.setLifecycleOwner(lifecycleOwner);
        feeInfo.setLifecycleOwner(lifecycleOwner);
        feeDetail.setLifecycleOwner(lifecycleOwner);
        feeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((app.binding4.ImageUrlBinding) object, fieldId);
            case 1:
                return onChangeContentLayout((app.binding4.EstimateFeeBinding) object, fieldId);
            case 2:
                return onChangeHeaderLayout((app.binding4.EstimateFeeHeaderBinding) object, fieldId);
            case 3:
                return onChangeTooltipLayout((app.binding4.DraftTooltipBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (BR._all) marks this layout dirty. Other field ids are reported
     * as unhandled.
     */
    private boolean onChangeErrorLayout(app.binding4.ImageUrlBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as the error layout, recording bit 0x2.
     */
    private boolean onChangeContentLayout(app.binding4.EstimateFeeBinding ContentLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule, recording bit 0x4.
     */
    private boolean onChangeHeaderLayout(app.binding4.EstimateFeeHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule, recording bit 0x8.
     */
    private boolean onChangeTooltipLayout(app.binding4.DraftTooltipBinding TooltipLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                EstimateFeeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.closeDialog(true);
                }
                break;
            }
            case 2: {
                EstimateFeeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.saveDraft();
                }
                break;
            }
            case 3: {
                EstimateFeeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.openVouchers();
                }
                break;
            }
            case 4: {
                EstimateFeeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showPaymentMethodList();
                }
                break;
            }
            case 5: {
                EstimateFeeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showPaymentDialog();
                }
                break;
            }
            case 6: {
                EstimateFeeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showPaymentDialog();
                }
                break;
            }
            case 7: {
                EstimateFeeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.updateFeeSheet();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass; its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the fields to locals so the whole pass works from one consistent snapshot.
        Integer stopCount = this.stopCount;
        float distance = this.distance;
        EstimateFeeDetail estimate = this.estimate;
        Boolean showRoute = this.showRoute;
        String title = this.title;
        Boolean loading = this.loading;
        Boolean showFee = this.showFee;
        EstimateFeeFragment fragment = this.fragment;
        Boolean enabled = this.enabled;
        Payment payment = this.payment;
        Boolean showDiscount = this.showDiscount;
        String note = this.note;
        Boolean showPayment = this.showPayment;
        int stopCountValue;
        // Mask 0x20010 is the full-rebind bit plus stopCount. safeUnbox turns null into 0.
        if ((dirtyFlags & 0x20010L) != 0L) {
            stopCountValue = ViewDataBinding.safeUnbox(stopCount);
        } else {
            stopCountValue = 0;
        }
        long estimateDirty = dirtyFlags & 0x20040L;
        double totalPrice = 0.0;
        String currency;
        String subTotalText;
        double subTotalPrice;
        boolean estimateMissing;
        boolean hasEstimate;
        // Branch bits for the estimate: 0x2000000 when present and 0x1000000 when missing, and
        // separately 0x400000 when present and 0x800000 when missing.
        if (estimateDirty != 0L) {
            hasEstimate = estimate != null;
            estimateMissing = estimate == null;
            if (estimateDirty != 0L) {
                if (hasEstimate) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x20040L) != 0L) {
                if (estimateMissing) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if (estimate != null) {
                subTotalPrice = estimate.getSubTotalPrice();
                currency = estimate.getCurrency();
            } else {
                subTotalPrice = 0.0;
                currency = null;
            }
            // The currency string is prefixed to formatSmart of the subtotal. With no estimate the
            // subtotal is 0.0, but labelOne is then hidden because showSubTotal stays false.
            subTotalText = currency + NumberFormatter.INSTANCE.formatSmart(subTotalPrice);
        } else {
            hasEstimate = false;
            estimateMissing = false;
            subTotalPrice = 0.0;
            currency = null;
            subTotalText = null;
        }
        // The mask 0x30100 covers showPayment as well as title, because feeInfo's visibility
        // combines both. 0x8000000000 marks a non-empty title and 0x4000000000 an empty or null
        // one.
        long titleDirty = dirtyFlags & 0x30100L;
        boolean hasTitle;
        if (titleDirty != 0L) {
            hasTitle = DataUtilsKt.isNonEmpty(title);
            if (titleDirty != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            hasTitle = false;
        }
        boolean loadingValue;
        // A null loading counts as false.
        if ((dirtyFlags & 0x20200L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
        } else {
            loadingValue = false;
        }
        // The mask covers showRoute and showDiscount as well as showFee, because the submit
        // button's state uses all three. 0x8000000 marks showFee as true.
        long showFeeDirty = dirtyFlags & 0x24480L;
        boolean showFeeValue;
        if (showFeeDirty != 0L) {
            showFeeValue = ViewDataBinding.safeUnbox(showFee);
            if (showFeeDirty != 0L) {
                if (showFeeValue) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            showFeeValue = false;
        }
        // The mask covers estimate too, because price-info visibility needs both. 0x20000000000
        // marks enabled as true and later gates reading the total price.
        long enabledDirty = dirtyFlags & 0x21040L;
        boolean enabledValue;
        if (enabledDirty != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                dirtyFlags |= enabledValue ? 0x20000000000L : 0x10000000000L;
            }
        } else {
            enabledValue = false;
        }
        long paymentDirty = dirtyFlags & 0x22000L;
        boolean isCard;
        String iconUrl;
        // A null payment counts as not a card and has no icon. 0x200000000 marks a card, which
        // later uses the short card number; 0x100000000 marks a non-card, which uses the short
        // name.
        if (paymentDirty != 0L) {
            if (payment != null) {
                isCard = payment.isCard();
                iconUrl = payment.getIconUrl();
            } else {
                isCard = false;
                iconUrl = null;
            }
            if (paymentDirty != 0L) {
                dirtyFlags |= isCard ? 0x200000000L : 0x100000000L;
            }
        } else {
            isCard = false;
            iconUrl = null;
        }
        long discountDirty = dirtyFlags & 0x24400L;
        boolean notShowDiscount;
        if (discountDirty != 0L) {
            // A null showDiscount counts as false, so notShowDiscount is true. 0x200000 marks
            // notShowDiscount as true.
            notShowDiscount = !ViewDataBinding.safeUnbox(showDiscount);
            if (discountDirty != 0L) {
                if (notShowDiscount) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            notShowDiscount = false;
        }
        long noteDirty = dirtyFlags & 0x28000L;
        boolean hasNote;
        if (noteDirty != 0L) {
            // 0x800000000 marks a non-empty note, which is then shown as is.
            hasNote = DataUtilsKt.isNonEmpty(note);
            if (noteDirty != 0L) {
                dirtyFlags |= hasNote ? 0x800000000L : 0x400000000L;
            }
        } else {
            hasNote = false;
        }
        // The mask also covers title and showDiscount, because feeDetail's visibility combines all
        // three. 0x40000 marks showPayment as false, which opens the title check further down.
        long showPaymentDirty = dirtyFlags & 0x34100L;
        boolean showPaymentValue;
        if (showPaymentDirty != 0L) {
            showPaymentValue = ViewDataBinding.safeUnbox(showPayment);
            if (showPaymentDirty != 0L) {
                if (showPaymentValue) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            showPaymentValue = false;
        }
        boolean hasTotalPrice;
        boolean showNoPrice;
        boolean showSubTotal;
        // The total price is read only when enabled was true (0x20000000000) or the estimate is
        // present (0x2000000 or 0x400000).
        if ((dirtyFlags & 0x20002400000L) != 0L) {
            if ((dirtyFlags & 0x20002000000L) != 0L) {
                if (estimate != null) {
                    totalPrice = estimate.getTotalPrice();
                } else {
                    totalPrice = 0.0;
                }
                // For example, a subtotal of 100.0 and a total of 90.0 give showSubTotal true, so
                // labelOne is shown; equal prices hide it. hasTotalPrice needs enabled true and a
                // total above 0.0.
                showSubTotal = (dirtyFlags & 0x2000000L) != 0L && subTotalPrice != totalPrice;
                hasTotalPrice = (dirtyFlags & 0x20000000000L) != 0L && totalPrice > 0.0;
            } else {
                showSubTotal = false;
                hasTotalPrice = false;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                // With an estimate present, the "-" placeholder follows whether the estimate's
                // description is non-empty.
                showNoPrice = DataUtilsKt.isNonEmpty(estimate != null ? estimate.getDescription() : null);
            } else {
                showNoPrice = false;
            }
        } else {
            showNoPrice = false;
            showSubTotal = false;
            hasTotalPrice = false;
        }
        boolean noTitle;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // This is reached when showPayment is false. hasTitle is recomputed because a change
            // to showDiscount alone enters the showPayment mask but not the title mask, which
            // leaves hasTitle unset above. 0x80000000 marks that there is no title.
            hasTitle = DataUtilsKt.isNonEmpty(title);
            if ((dirtyFlags & 0x30100L) != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            noTitle = !hasTitle;
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= noTitle ? 0x80000000L : 0x40000000L;
            }
        } else {
            noTitle = false;
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            // An empty or null note is replaced by the promotion_code string for labelThree.
            if (!hasNote) {
                note = labelThree.getResources().getString(R.string.promotion_code);
            }
        } else {
            note = null;
        }
        if ((dirtyFlags & 0x8000000L) != 0L) {
            // When only showRoute changed, the showFee mask fires but the discount mask does not.
            // notShowDiscount is filled in here so that canSubmit below sees it.
            notShowDiscount = !ViewDataBinding.safeUnbox(showDiscount);
            if ((dirtyFlags & 0x24400L) != 0L) {
                if (notShowDiscount) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        String shortCardNumber;
        // The short card number comes from the payment's extra data. A null payment or null extra
        // data gives null.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            PaymentExtraData extraData;
            if (payment != null) {
                extraData = payment.getExtraData();
            } else {
                extraData = null;
            }
            if (extraData != null) {
                shortCardNumber = extraData.getShortCardNumber();
            } else {
                shortCardNumber = null;
            }
        } else {
            shortCardNumber = null;
        }
        String shortName = (dirtyFlags & 0x100000000L) != 0L && payment != null ? payment.shortNameIfPresent() : null;
        long estimateDirty2 = dirtyFlags & 0x20040L;
        // A missing estimate always shows the placeholder and hides the subtotal. 0x1000000000
        // then marks that a real total text must be built.
        if (estimateDirty2 != 0L) {
            if (estimateMissing) {
                showNoPrice = true;
            }
            if (!hasEstimate) {
                showSubTotal = false;
            }
            if (estimateDirty2 != 0L) {
                dirtyFlags |= showNoPrice ? 0x2000000000L : 0x1000000000L;
            }
        } else {
            showSubTotal = false;
            showNoPrice = false;
        }
        long showFeeDirty2 = dirtyFlags & 0x24480L;
        boolean canSubmit;
        if (showFeeDirty2 != 0L) {
            // For example, showFee true and showDiscount null give canSubmit true. showDiscount
            // true makes it false whatever showFee is.
            if (showFeeValue) {
                canSubmit = notShowDiscount;
            } else {
                canSubmit = false;
            }
            if (showFeeDirty2 != 0L) {
                dirtyFlags |= canSubmit ? 0x20000000L : 0x10000000L;
            }
        } else {
            canSubmit = false;
        }
        // Cards show their short card number and other payments their short name.
        String paymentText = (dirtyFlags & 0x22000L) != 0L ? (!isCard ? shortName : shortCardNumber) : null;
        boolean showPriceInfo;
        if ((dirtyFlags & 0x21040L) != 0L) {
            // iconSix is visible only when enabled is true and the total is above zero. For
            // example, enabled true with a total of 0.0 hides it.
            showPriceInfo = enabledValue ? hasTotalPrice : false;
        } else {
            showPriceInfo = false;
        }
        String totalText;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            // The total uses the same currency prefix as the subtotal.
            double total = estimate != null ? estimate.getTotalPrice() : totalPrice;
            totalText = currency + NumberFormatter.INSTANCE.formatSmart(total);
        } else {
            totalText = null;
        }
        // The submit button is enabled only when showFee and showRoute are true and showDiscount
        // is not. For example, all set but showRoute null leaves it disabled.
        boolean submitEnabled = (dirtyFlags & 0x20000000L) != 0L ? ViewDataBinding.safeUnbox(showRoute) : false;
        // feeInfo is visible only for a non-empty title with showPayment not true. The check below
        // clears this when no title branch bit was set.
        boolean showError = (dirtyFlags & 0x8000000000L) != 0L ? !showPaymentValue : false;
        if ((dirtyFlags & 0x80000000L) != 0L) {
            // When title or showPayment changed without showDiscount, notShowDiscount is still
            // unset here. It is filled in for the content-visibility value that follows.
            notShowDiscount = !ViewDataBinding.safeUnbox(showDiscount);
            if ((dirtyFlags & 0x24400L) != 0L) {
                if (notShowDiscount) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        long submitDirty = dirtyFlags & 0x24480L;
        if (submitDirty == 0L || !canSubmit) {
            submitEnabled = false;
        }
        // With no payment section shown, feeDetail appears only when the title is empty and the
        // discount is not shown.
        boolean showContentWithoutTitle = (dirtyFlags & 0x40000L) != 0L && noTitle ? notShowDiscount : false;
        long totalDirty = dirtyFlags & 0x20040L;
        if (totalDirty != 0L) {
            // "-" replaces the formatted total whenever the estimate is missing or carries a
            // description.
            if (showNoPrice) {
                totalText = "-";
            }
        } else {
            totalText = null;
        }
        long titleDirty2 = dirtyFlags & 0x30100L;
        if (titleDirty2 == 0L || !hasTitle) {
            showError = false;
        }
        long contentDirty = dirtyFlags & 0x34100L;
        // feeDetail's root is visible when showPayment is true. Otherwise it falls back to the
        // no-title rule above.
        boolean showContent = contentDirty != 0L ? (!showPaymentValue ? showContentWithoutTitle : true) : false;
        long optionsDirty = dirtyFlags & 0x24400L;
        // iconTwo, routeLayout and stopsLayout are enabled only when showFee is true and
        // showDiscount is not.
        boolean optionsEnabled = optionsDirty != 0L && notShowDiscount ? showFeeValue : false;
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Listeners are attached only on the full pass. The submit button and iconTwo go
            // through onSingleClick; the others use plain setOnClickListener.
            BindingAdapterKt.onSingleClick(submitButton, mOnClickCallback7);
            iconOne.setOnClickListener(mOnClickCallback1);
            BindingAdapterKt.onSingleClick(iconTwo, mOnClickCallback5);
            iconFive.setOnClickListener(mOnClickCallback2);
            iconSix.setOnClickListener(mOnClickCallback6);
            routeLayout.setOnClickListener(mOnClickCallback4);
            stopsLayout.setOnClickListener(mOnClickCallback3);
        }
        if (submitDirty != 0L) {
            BindingAdapterKt.setViewEnable(submitButton, submitEnabled, null);
        }
        if ((0x20100L & dirtyFlags) != 0L) {
            // A title change is passed to feeInfo as its url and to feeDetail as its title.
            feeInfo.setUrl(title);
            feeDetail.setTitle(title);
        }
        if (titleDirty2 != 0L) {
            BindingAdapterKt.setVisible(feeInfo.getRoot(), showError);
        }
        if (totalDirty != 0L) {
            // An estimate change updates the header, labelOne's visibility and subtotal text, and
            // labelFour's total text together.
            feeHeader.setFeeDetail(estimate);
            BindingAdapterKt.setVisible(labelOne, showSubTotal);
            TextViewBindingAdapter.setText(labelOne, subTotalText);
            TextViewBindingAdapter.setText(labelFour, totalText);
        }
        if ((0x20400L & dirtyFlags) != 0L) {
            feeHeader.setEnabled(showFee);
        }
        if ((0x20800L & dirtyFlags) != 0L) {
            // The fragment is passed to three of the four children; feeInfo does not receive it.
            feeHeader.setFragment(fragment);
            feeDetail.setFeeFragment(fragment);
            feeFooter.setFragment(fragment);
        }
        if ((0x30000L & dirtyFlags) != 0L) {
            feeHeader.setSelected(showPayment);
        }
        if ((0x24000L & dirtyFlags) != 0L) {
            feeHeader.setExpanded(showDiscount);
        }
        if (optionsDirty != 0L) {
            BindingAdapterKt.setViewEnable(iconTwo, optionsEnabled, null);
            BindingAdapterKt.setViewEnable(routeLayout, optionsEnabled, null);
            BindingAdapterKt.setViewEnable(stopsLayout, optionsEnabled, null);
        }
        if ((dirtyFlags & 0x22000L) != 0L) {
            // Loads the payment icon URL into iconThree, with null when there is no payment, and
            // sets labelTwo's text.
            BindingAdapterKt.loadImageUrl(iconThree, iconUrl, null, null);
            TextViewBindingAdapter.setText(labelTwo, paymentText);
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
            // Passes the unboxed stopCount, which is 0 when null, as iconFour's image resource
            // argument.
            BindingAdapterKt.setImageResource(iconFour, stopCountValue);
        }
        if ((dirtyFlags & 0x21040L) != 0L) {
            BindingAdapterKt.setVisible(iconSix, showPriceInfo);
        }
        if (contentDirty != 0L) {
            BindingAdapterKt.setVisible(feeDetail.getRoot(), showContent);
        }
        if ((dirtyFlags & 0x20200L) != 0L) {
            feeFooter.setExpanded(loadingValue);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            TextViewBindingAdapter.setText(labelThree, note);
        }
        // setAlpha exists only from API 11, hence the SDK check. distance is used directly as the
        // alpha value.
        if ((dirtyFlags & 0x20020L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            dividerThree.setAlpha(distance);
        }
        // The children run last, so the values set on them in this pass are applied now rather
        // than in a later pass.
        ViewDataBinding.executeBindingsOn(feeHeader);
        ViewDataBinding.executeBindingsOn(feeInfo);
        ViewDataBinding.executeBindingsOn(feeDetail);
        ViewDataBinding.executeBindingsOn(feeFooter);
    }
}
