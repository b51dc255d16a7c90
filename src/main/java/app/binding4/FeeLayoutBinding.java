package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.EstimateFeeDetail;
import com.garrefen.library.model.payment.Payment;
import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

/**
 * Binding of the truck screen's fee footer (layout_truck_fee, included as lTruckFee): the order's
 * total and sub-total from feeDetail, the payment method and promotion rows, and the footer's
 * actions. The layout-specific subclass (TruckEstimateBinding) implements the setters.
 */
public abstract class FeeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AhaButton detailsButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerPrice;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView paymentLogo;

  @NonNull
  public final AppCompatImageView paymentIconView;

  @NonNull
  public final AppCompatImageView primaryAction;

  @NonNull
  public final LinearLayoutCompat cancelButton;

  @NonNull
  public final LinearLayoutCompat promotionLayout;

  @NonNull
  public final LinearLayoutCompat paymentLayout;

  @NonNull
  public final AppCompatTextView feeSubTotal;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView promotionText;

  @NonNull
  public final AppCompatTextView tvSchedule;

  @NonNull
  public final AppCompatTextView totalPriceText;

  @NonNull
  public final AppCompatTextView tvTotalPriceLabel;

  @Bindable
  protected TruckHomeFragment mFragment;

  @Bindable
  protected Payment mPayment;

  @Bindable
  protected Integer mPaymentIcon;

  @Bindable
  protected Boolean mIsPromotionApplied;

  @Bindable
  protected EstimateFeeDetail mFeeDetail;

  @Bindable
  protected String mPromotionCode;

  protected FeeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AhaButton detailsButton, ConstraintLayout rootLayout, View dividerPrice,
      AppCompatImageView editIcon, AppCompatImageView paymentLogo,
      AppCompatImageView paymentIconView, AppCompatImageView primaryAction,
      LinearLayoutCompat cancelButton, LinearLayoutCompat promotionLayout,
      LinearLayoutCompat paymentLayout, AppCompatTextView feeSubTotal, AppCompatTextView tvPayment,
      AppCompatTextView promotionText, AppCompatTextView tvSchedule,
      AppCompatTextView totalPriceText, AppCompatTextView tvTotalPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsButton = detailsButton;
    this.rootLayout = rootLayout;
    this.dividerPrice = dividerPrice;
    this.editIcon = editIcon;
    this.paymentLogo = paymentLogo;
    this.paymentIconView = paymentIconView;
    this.primaryAction = primaryAction;
    this.cancelButton = cancelButton;
    this.promotionLayout = promotionLayout;
    this.paymentLayout = paymentLayout;
    this.feeSubTotal = feeSubTotal;
    this.tvPayment = tvPayment;
    this.promotionText = promotionText;
    this.tvSchedule = tvSchedule;
    this.totalPriceText = totalPriceText;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
  }

  public abstract void setFragment(@Nullable TruckHomeFragment fragment);

  public abstract void setPayment(@Nullable Payment payment);

  public abstract void setPaymentIcon(@Nullable Integer paymentIcon);

  public abstract void setIsPromotionApplied(@Nullable Boolean isPromotionApplied);

  public abstract void setFeeDetail(@Nullable EstimateFeeDetail feeDetail);

  public abstract void setPromotionCode(@Nullable String promotionCode);
}
