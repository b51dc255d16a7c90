/*
 * Binds a Payment to one row of a payment method list. setPayment stores the payment, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then derives the title, subtitle and fee texts
 * and their visibility. The title comes from the card's short number when the method type is card
 * and from the payment name otherwise; the method tracks that choice with extra bits 0x8 and 0x4
 * added during the same pass. Bit 0x2 marks a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.BindingAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SelectPaymentMethodItemBindingImpl extends SelectPaymentMethodItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have IDs but no binding expressions go into slots 4 to 7 of the binding
        // array. Slots 0 to 3 hold the tagged views whose content executeBindings sets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrefen.user.R.id.flIconPayment, 4);
        sViewsWithIds.put(com.garrefen.user.R.id.imvPaymentIcon, 5);
        sViewsWithIds.put(com.garrefen.user.R.id.flPaymentDetail, 6);
        sViewsWithIds.put(com.garrefen.user.R.id.cbSelectPayment, 7);
    }

    public SelectPaymentMethodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectPaymentMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the four tagged views have their tags cleared; the ID-only views in slots 4 to 7
        // carry no binding tag.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        // Forces the first pass to run even if no payment is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable ID returns false, and a value that is not a Payment throws
        // ClassCastException at the cast.
        if (107 == variableId) {
            setPayment((com.garrefen.library.model.payment.Payment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setPayment(@Nullable com.garrefen.library.model.payment.Payment Payment) {
        this.payment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCard = false;
        java.lang.String payName = null;
        boolean payPromoDescriptionNotEmpty = false;
        boolean payDescriptionNotEmpty = false;
        java.lang.String payMethodType = null;
        // The field is read once into a local, so the whole pass works on one payment object even
        // if setPayment replaces it meanwhile.
        com.garrefen.library.model.payment.Payment Payment = payment;
        java.lang.String payNameJavaLangStringCardNumber = null;
        java.lang.String payPromoDescription = null;
        java.lang.String payDescription = null;
        com.garrefen.library.model.payment.PaymentExtraData payExtraData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null payment all three strings stay null and isCard ends up false.
                if (Payment != null) {
                    // read Payment.promoDescription
                    payPromoDescription = Payment.promoDescription();
                    // read Payment.description
                    payDescription = Payment.description();
                    // read Payment.getMethodType()
                    payMethodType = Payment.getMethodType();
                }


                // read app.util2.DataUtilsKt.isNonEmpty(Payment.promoDescription)
                payPromoDescriptionNotEmpty = app.util2.DataUtilsKt.isNonEmpty(payPromoDescription);
                // read app.util2.DataUtilsKt.isNonEmpty(Payment.description)
                payDescriptionNotEmpty = app.util2.DataUtilsKt.isNonEmpty(payDescription);


                // read Payment.getMethodType().equals("card")
                isCard = (payMethodType) != null ? (payMethodType).equals("card") : false;
            // These branch bits choose where the title is read from below: 0x8 for the card
            // number, 0x4 for the name. They are added only to the local copy, so they never
            // outlive this pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(isCard) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (Payment != null) {
                    // read Payment.getExtraData()
                    payExtraData = Payment.getExtraData();
                }


                // For a card, missing extra data leaves the card number null instead of throwing.
                if (payExtraData != null) {
                    // read Payment.getExtraData().getShortCardNumber()
                    payNameJavaLangStringCardNumber = payExtraData.getShortCardNumber();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The name is read only in the non-card branch, so it is never fetched for a card.
                if (Payment != null) {
                    // read Payment.name()
                    payName = Payment.name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A payment whose method type equals card shows getShortCardNumber() as its title. Any
            // other type, including a null type, shows name().
            if(isCard) {
                    payName = payNameJavaLangStringCardNumber;
            }

            // Each optional line's visibility follows isNonEmpty of the same string it displays:
            // the description for the subtitle and the promo description for the fee text.
            BindingAdapterKt.setVisible(this.subtitleText, payDescriptionNotEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, payDescription);
            TextViewBindingAdapter.setText(this.titleText, payName);
            BindingAdapterKt.setVisible(this.feeText, payPromoDescriptionNotEmpty);
            TextViewBindingAdapter.setText(this.feeText, payPromoDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
