/*
 * Holds the eleven views of a payment detail item: title, payment name, amount and total fee
 * texts, logo and icon images, a divider, a pay layout, and three linear layouts including the
 * root. The concrete binding is created by inflate through the data binding runtime. It supplies
 * the views through the protected constructor, which stores each one in its public final field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class OrderPaymentDetailRentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout payLayout;

    @NonNull
    public final LinearLayoutCompat innerLayout;

    @NonNull
    public final LinearLayoutCompat reimbursementLayout;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView paymentNameText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView totalFeeText;

    /**
     * Three LinearLayoutCompat parameters and several AppCompatTextView parameters sit side by
     * side, so callers must keep this exact order. Note rootLayout, innerLayout,
     * reimbursementLayout, and later totalFeeText before amountText, which differs from the field
     * order.
     */
    protected OrderPaymentDetailRentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView titleText, View divider,
            AppCompatImageView logoImage, AppCompatImageView iconImage,
            ConstraintLayout payLayout, LinearLayoutCompat rootLayout,
            LinearLayoutCompat innerLayout, LinearLayoutCompat reimbursementLayout,
            AppCompatTextView paymentNameText, AppCompatTextView totalFeeText,
            AppCompatTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.payLayout = payLayout;
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.reimbursementLayout = reimbursementLayout;
        this.paymentNameText = paymentNameText;
        this.totalFeeText = totalFeeText;
        this.amountText = amountText;
    }

    @NonNull
    public static OrderPaymentDetailRentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component, so a component set through DataBindingUtil applies
        // without being passed here.
        return OrderPaymentDetailRentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderPaymentDetailRentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the caller still has to add the returned binding's root view to
        // a parent.
        return ViewDataBinding.<OrderPaymentDetailRentBinding>inflateInternal(inflater, R.layout.item_order_payment_detail_rent, root, attachToRoot, component);
    }
}
