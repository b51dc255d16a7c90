/*
 * Binds a fee summary panel used with TruckHomeFragment. Six setters store payment, payment icon,
 * promotion flag, fee detail, promotion code and the fragment; each sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings snapshots those bits, records boolean outcomes as extra
 * derived bits, and updates only the views whose inputs changed. The six click listeners are built
 * once in the constructor and attached on full invalidation. Every click comes back through
 * _internalCallbackOnClick, which reads the fragment at click time.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import app.util.NumberFormatter;
import app.util2.DataUtilsKt;

import com.garrefen.library.model.EstimateFeeDetail;
import com.garrefen.library.model.payment.Payment;
import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;
import com.garrefen.userwidget.BindingAdapterKt;

/**
 * Implements OnClickListener.Listener so the six listeners can call back into
 * _internalCallbackOnClick with their source ids.
 */
public class TruckEstimateBinding extends FeeLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id, at slots 12 to 15 of the 16-slot bindings array. Slots 0 to 11 are
     * the tagged views cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvSchedule, 12);
        sViewsWithIds.put(R.id.tvPayment, 13);
        sViewsWithIds.put(R.id.dividerPrice, 14);
        sViewsWithIds.put(R.id.tvTotalPriceLabel, 15);
    }

    // listeners
    @NonNull
    private final View.OnClickListener onEditClickListener;
    @NonNull
    private final View.OnClickListener onCancelClickListener;
    @NonNull
    private final View.OnClickListener onTogglePaymentClickListener;
    @NonNull
    private final View.OnClickListener onPrimaryClickListener;
    @NonNull
    private final View.OnClickListener onPromotionClickListener;
    @NonNull
    private final View.OnClickListener onDetailsClickListener;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Each cast must line up with the parameter order of the FeeLayoutBinding constructor. The 0
     * is the observable-field count, matching onFieldChange, which ignores every change.
     */
    private TruckEstimateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AhaButton) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[14]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[9]
                , (LinearLayoutCompat) bindings[5]
                , (LinearLayoutCompat) bindings[2]
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[15]
        );
        // Clears the tags on the twelve tagged views after mapBindings has used them to fill the
        // array.
        this.detailsButton.setTag(null);
        this.rootLayout.setTag(null);
        this.editIcon.setTag(null);
        this.paymentLogo.setTag(null);
        this.paymentIconView.setTag(null);
        this.primaryAction.setTag(null);
        this.cancelButton.setTag(null);
        this.promotionLayout.setTag(null);
        this.paymentLayout.setTag(null);
        this.feeSubTotal.setTag(null);
        this.promotionText.setTag(null);
        this.totalPriceText.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on. As attached
        // in executeBindings, 1 is the payment layout, 2 the promotion layout, 3 the cancel
        // button, 4 the edit icon, 5 the primary action and 6 the details button.
        this.onEditClickListener = new OnClickListener(this, 4);
        this.onCancelClickListener = new OnClickListener(this, 3);
        this.onTogglePaymentClickListener = new OnClickListener(this, 1);
        this.onPrimaryClickListener = new OnClickListener(this, 5);
        this.onPromotionClickListener = new OnClickListener(this, 2);
        this.onDetailsClickListener = new OnClickListener(this, 6);
        // Sets 0x40 so the first executeBindings attaches the listeners and fills every view. It
        // runs after the listeners are assigned, because that pass reads them.
        invalidateAll();
    }

    public TruckEstimateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 4 and 5 both reach onPriceInfoClicked. In every case the fragment is read into a
        // local at click time, so a click before setFragment, or after setFragment(null), does
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                TruckHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onPaymentClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                TruckHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onPromotionClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                TruckHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCancelClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                TruckHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onPriceInfoClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                TruckHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onPriceInfoClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment
                TruckHomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDetailsClicked();
                }
                break;
            }
        }
    }

    @Override
    public void setFeeDetail(@Nullable EstimateFeeDetail FeeDetail) {
        this.mFeeDetail = FeeDetail;
        synchronized (this) {
            // 0x10 feeds the 0x50 and 0x58 masks in executeBindings. A new fee detail therefore
            // recomputes subtotal, total text, dash and primary-action visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.feeDetail);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable TruckHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x1 is in no mask that executeBindings tests. A new fragment takes effect through
            // the listeners, which read mFragment on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setIsPromotionApplied(@Nullable Boolean IsPromotionApplied) {
        this.mIsPromotionApplied = IsPromotionApplied;
        synchronized (this) {
            // 0x8 appears only in mask 0x58, so a change re-evaluates primary-action visibility
            // against the current fee detail's total.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPromotionApplied);
        super.requestRebind();
    }

    @Override
    public void setPayment(@Nullable Payment Payment) {
        this.mPayment = Payment;
        synchronized (this) {
            // 0x2 triggers only the payment logo reload, through mask 0x42.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    public void setPromotionCode(@Nullable String PromotionCode) {
        this.mPromotionCode = PromotionCode;
        synchronized (this) {
            // 0x20 triggers only the promotion text, through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.promotionCode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets its bit
            // again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Inputs are copied to locals once so that every step of this pass sees the same values.
        final Payment varPayment = mPayment;
        final Integer varPaymentIcon = mPaymentIcon;
        final Boolean varIsPromotionApplied = mIsPromotionApplied;
        final EstimateFeeDetail varFeeDetail = mFeeDetail;
        final String varPromotionCode = mPromotionCode;

        // read payment.iconUrl
        final String paymentIconUrl = (dirtyFlags & 0x42L) != 0L && varPayment != null ? varPayment.getIconUrl() : null;
        // read safeUnbox(paymentIcon)
        final int paymentIconInt = (dirtyFlags & 0x44L) != 0L ? safeUnbox(varPaymentIcon) : 0;

        // read safeUnbox(isPromotionApplied)
        final long promotionAppliedFlags = dirtyFlags & 0x58L;
        boolean isPromotionAppliedBoolean;
        if (promotionAppliedFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so a null promotion flag counts as not
            // applied.
            isPromotionAppliedBoolean = safeUnbox(varIsPromotionApplied);
            // The branch is recorded as a derived bit, 0x10000 for applied and 0x8000 for not
            // applied, so later steps can test it with plain masks.
            dirtyFlags |= isPromotionAppliedBoolean ? 0x10000L : 0x8000L;
        } else {
            isPromotionAppliedBoolean = false;
        }

        // read feeDetail.subTotalPrice, feeDetail.currency
        final long feeDetailFlags = dirtyFlags & 0x50L;
        double feeDetailTotalPrice = 0.0;
        // Starts true and is lowered only in the dash step, and only when a fee detail is present.
        boolean showDash = true;
        double feeDetailSubTotalPrice;
        String feeDetailCurrency;
        boolean feeDetailNotNull;
        boolean feeDetailNull;
        String subTotalText;
        // A null fee detail leaves subtotal 0.0 and a null currency.
        if (feeDetailFlags != 0L) {
            if (varFeeDetail != null) {
                feeDetailSubTotalPrice = varFeeDetail.getSubTotalPrice();
                feeDetailCurrency = varFeeDetail.getCurrency();
            } else {
                feeDetailSubTotalPrice = 0.0;
                feeDetailCurrency = null;
            }
            feeDetailNotNull = varFeeDetail != null;
            feeDetailNull = varFeeDetail == null;
            // Two complementary bit pairs for one null test. 0x400 (present) gates the subtotal
            // comparison, and 0x80 (present) gates the description read.
            dirtyFlags |= feeDetailNotNull ? 0x400L : 0x200L;
            dirtyFlags |= feeDetailNull ? 0x100L : 0x80L;
            subTotalText = feeDetailCurrency + NumberFormatter.INSTANCE.formatSmart(feeDetailSubTotalPrice);
        } else {
            feeDetailNotNull = false;
            feeDetailNull = false;
            feeDetailSubTotalPrice = 0.0;
            subTotalText = null;
            feeDetailCurrency = null;
        }

        // read textNonEmpty(promotionCode)
        final long promotionCodeFlags = dirtyFlags & 0x60L;
        boolean promotionCodeBoolean;
        if (promotionCodeFlags != 0L) {
            promotionCodeBoolean = DataUtilsKt.isNonEmpty(varPromotionCode);
            dirtyFlags |= promotionCodeBoolean ? 0x1000L : 0x800L;
        } else {
            promotionCodeBoolean = false;
        }
        // read textNonEmpty(promotionCode) ? promotionCode : promotionText.getResources().getString(R.string.promotion)
        String promotionLabel = null;
        // When isNonEmpty accepts the code, the label is the code itself. Otherwise the
        // R.string.promotion text is read from promotionText's resources.
        if ((dirtyFlags & 0x60L) != 0L) {
            promotionLabel = promotionCodeBoolean
                    ? varPromotionCode
                    : promotionText.getResources().getString(R.string.promotion);
        }

        boolean showSubTotal;
        boolean primaryHasTotal;
        boolean feeDetailDescriptionBoolean;
        // Entered when the promotion is applied (0x10000) or a fee detail is present (0x80 or
        // 0x400). Otherwise all three results stay false.
        if ((dirtyFlags & 0x10480L) != 0L) {
            if ((dirtyFlags & 0x10400L) != 0L) {
                // read feeDetail.totalPrice
                feeDetailTotalPrice = varFeeDetail != null ? varFeeDetail.getTotalPrice() : 0.0;
                showSubTotal = (dirtyFlags & 0x400L) != 0L && feeDetailSubTotalPrice != feeDetailTotalPrice;
                primaryHasTotal = (dirtyFlags & 0x10000L) != 0L && feeDetailTotalPrice > 0.0;
            } else {
                showSubTotal = false;
                primaryHasTotal = false;
            }
            // read textNonEmpty(feeDetail.description)
            feeDetailDescriptionBoolean = (dirtyFlags & 0x80L) != 0L
                    ? DataUtilsKt.isNonEmpty(varFeeDetail != null ? varFeeDetail.getDescription() : null)
                    : false;
        } else {
            showSubTotal = false;
            primaryHasTotal = false;
            feeDetailDescriptionBoolean = false;
        }

        final long dashFlags = dirtyFlags & 0x50L;
        // With a fee detail, showDash follows the description check: a non-empty description puts
        // a dash in place of the price, and an empty one lets the formatted total show.
        if (dashFlags != 0L) {
            // without a fee detail the total always shows a dash
            if (!feeDetailNull) {
                showDash = feeDetailDescriptionBoolean;
            }
            if (!feeDetailNotNull) {
                showSubTotal = false;
            }
            // The 0x2000 bit set here is what allows the total label to be formatted below.
            dirtyFlags |= showDash ? 0x4000L : 0x2000L;
        } else {
            showSubTotal = false;
            showDash = false;
        }

        // read safeUnbox(isPromotionApplied) && feeDetail.totalPrice > 0
        final boolean primaryActionVisible = promotionAppliedFlags != 0L && isPromotionAppliedBoolean ? primaryHasTotal : false;

        // For example, with a fee detail, an empty description, currency c and totalPrice 100.0,
        // showDash is false, 0x2000 is set, and the label becomes c followed by
        // formatSmart(100.0).
        String totalPriceLabel;
        if ((dirtyFlags & 0x2000L) != 0L) {
            final double totalPrice = varFeeDetail != null ? varFeeDetail.getTotalPrice() : feeDetailTotalPrice;
            totalPriceLabel = feeDetailCurrency + NumberFormatter.INSTANCE.formatSmart(totalPrice);
        } else {
            totalPriceLabel = null;
        }
        final long priceTextFlags = dirtyFlags & 0x50L;
        if (priceTextFlags != 0L) {
            // The dash overrides any label built above. When neither fee detail nor
            // full-invalidation bits are set, the label is null and the text views are left
            // untouched.
            if (showDash) {
                totalPriceLabel = "-";
            }
        } else {
            totalPriceLabel = null;
        }

        // Listeners are attached only on full invalidation (0x40), not on data changes. The
        // details button and primary action go through BindingAdapterKt.onSingleClick, and the
        // other four use plain setOnClickListener.
        if ((dirtyFlags & 0x40L) != 0L) {
            BindingAdapterKt.onSingleClick(this.detailsButton, onDetailsClickListener);
            this.editIcon.setOnClickListener(this.onEditClickListener);
            BindingAdapterKt.onSingleClick(this.primaryAction, onPrimaryClickListener);
            this.cancelButton.setOnClickListener(this.onCancelClickListener);
            this.promotionLayout.setOnClickListener(this.onPromotionClickListener);
            this.paymentLayout.setOnClickListener(this.onTogglePaymentClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            BindingAdapterKt.loadImageUrl(this.paymentLogo, paymentIconUrl, null, null);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            BindingAdapterKt.setImageResource(this.paymentIconView, paymentIconInt);
        }
        if (promotionAppliedFlags != 0L) {
            // Visible only when the promotion is applied and the fee detail's total is above 0.0.
            // It is recomputed when either the promotion flag or the fee detail changes.
            BindingAdapterKt.setVisible(this.primaryAction, primaryActionVisible);
        }
        if (priceTextFlags != 0L) {
            // The subtotal shows only when a fee detail exists and its subtotal differs from its
            // total.
            BindingAdapterKt.setVisible(this.feeSubTotal, showSubTotal);
            TextViewBindingAdapter.setText(this.feeSubTotal, subTotalText);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceLabel);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.promotionText, promotionLabel);
        }
    }

    @Override
    public void setPaymentIcon(@Nullable Integer PaymentIcon) {
        this.mPaymentIcon = PaymentIcon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentIcon);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending input bits are dropped. 0x40 is in every mask
            // executeBindings tests, so all views are still redrawn from the current values.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter. A value of the wrong type for a known id
        // throws ClassCastException at the cast, and unknown ids return false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((TruckHomeFragment) variable);
        } else if (BR.payment == variableId) {
            setPayment((Payment) variable);
        } else if (BR.paymentIcon == variableId) {
            setPaymentIcon((Integer) variable);
        } else if (BR.isPromotionApplied == variableId) {
            setIsPromotionApplied((Boolean) variable);
        } else if (BR.feeDetail == variableId) {
            setFeeDetail((EstimateFeeDetail) variable);
        } else if (BR.promotionCode == variableId) {
            setPromotionCode((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
