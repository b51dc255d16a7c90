/*
 * Holds the ten views of an order payment detail item: a payment icon and name, the total fee, a
 * pay-now action with a logo and title inside a reimbursement area, a divider, and the outer
 * linear layout. inflate creates the item through the data binding runtime, which builds the
 * concrete subclass and passes the views into the protected constructor.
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

public abstract class OrderPaymentDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnPayNow;

    /**
     * This field is typed as plain View, so without a cast only generic View operations, such as
     * setting visibility, apply to it.
     */
    @NonNull
    public final View dividerReimbursement;

    @NonNull
    public final AppCompatImageView imvLogo;

    @NonNull
    public final AppCompatImageView imvPaymentIcon;

    @NonNull
    public final ConstraintLayout layoutPayReimbursement;

    @NonNull
    public final LinearLayoutCompat layoutReimbursement;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView tvPaymentName;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalFee;

    /**
     * Arguments must follow this order, in which rootLayout comes before layoutReimbursement. Both
     * are LinearLayoutCompat, so swapping them still compiles but points each field at the other
     * view.
     */
    protected OrderPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnPayNow, View dividerReimbursement, AppCompatImageView imvLogo,
            AppCompatImageView imvPaymentIcon, ConstraintLayout layoutPayReimbursement,
            LinearLayoutCompat rootLayout, LinearLayoutCompat layoutReimbursement,
            AppCompatTextView tvPaymentName, AppCompatTextView tvTitle,
            AppCompatTextView tvTotalFee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayNow = btnPayNow;
        this.dividerReimbursement = dividerReimbursement;
        this.imvLogo = imvLogo;
        this.imvPaymentIcon = imvPaymentIcon;
        this.layoutPayReimbursement = layoutPayReimbursement;
        this.rootLayout = rootLayout;
        this.layoutReimbursement = layoutReimbursement;
        this.tvPaymentName = tvPaymentName;
        this.tvTitle = tvTitle;
        this.tvTotalFee = tvTotalFee;
    }

    @NonNull
    public static OrderPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This short overload passes the globally set default component to the deprecated overload
        // below.
        return OrderPaymentDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and the data binding runtime then creates the
        // binding object. With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<OrderPaymentDetailBinding>inflateInternal(inflater, R.layout.item_order_payment_detail, root, attachToRoot, component);
    }
}
