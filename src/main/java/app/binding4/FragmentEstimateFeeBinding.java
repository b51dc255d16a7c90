/*
 * Describes the estimate fee screen: a scrolling layout with a toolbar, route and stop sections,
 * two Compose hosts, icon and label views, a submit button and several nested bindings for
 * included layouts such as the fee header. State is pushed in through abstract setters for the
 * title, distance, payment, stop count, visibility flags and the fee estimate, which a concrete
 * subclass implements. The two inflate overloads chain so that the short one supplies the default
 * binding component and the long one has inflateInternal build the subclass for
 * fragment_estimate_fee.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.EstimateFeeDetail;
import com.garrefen.library.model.payment.Payment;
import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

public abstract class FragmentEstimateFeeBinding extends ViewDataBinding {
  @NonNull
  public final AhaButton submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * feeInfo, feeHeader, feeDetail, feeFooter and feeBottom are child bindings for included
   * layouts; feeHeader, for example, exposes every view and variable of EstimateFeeHeaderBinding.
   */
  @NonNull
  public final ImageUrlBinding feeInfo;

  @NonNull
  public final EstimateFeeHeaderBinding feeHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view hierarchy; composeTwo further
   * down is a second such host.
   */
  @NonNull
  public final ComposeView composeOne;

  @NonNull
  public final EstimateFeeBinding feeDetail;

  @NonNull
  public final DraftTooltipBinding feeFooter;

  @NonNull
  public final InsuranceSelectorBinding feeBottom;

  @NonNull
  public final LinearLayoutCompat routeLayout;

  @NonNull
  public final LinearLayoutCompat stopsLayout;

  @NonNull
  public final LinearLayoutCompat dropoffLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final ComposeView composeTwo;

  @Bindable
  protected String title;

  @Bindable
  protected EstimateFeeFragment fragment;

  /**
   * distance is a primitive float, so unlike the boxed flags it can never be null and defaults to
   * 0.
   */
  @Bindable
  protected float distance;

  @Bindable
  protected Payment payment;

  /**
   * stopCount is boxed, so a setter call with null is allowed alongside a real count.
   */
  @Bindable
  protected Integer stopCount;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Boolean showFee;

  @Bindable
  protected Boolean showRoute;

  @Bindable
  protected String note;

  @Bindable
  protected Boolean showDiscount;

  @Bindable
  protected Boolean showPayment;

  @Bindable
  protected EstimateFeeDetail estimate;

  protected FragmentEstimateFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AhaButton submitButton, ConstraintLayout rootLayout, ImageUrlBinding feeInfo,
      EstimateFeeHeaderBinding feeHeader, View divider, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      AppCompatImageView iconFive, AppCompatImageView iconSix, ComposeView composeOne,
      EstimateFeeBinding feeDetail, DraftTooltipBinding feeFooter,
      InsuranceSelectorBinding feeBottom, LinearLayoutCompat routeLayout,
      LinearLayoutCompat stopsLayout, LinearLayoutCompat dropoffLayout, NestedScrollView scrollView,
      View dividerTwo, Toolbar toolbar, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      View dividerThree, ComposeView composeTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.feeInfo = feeInfo;
    this.feeHeader = feeHeader;
    this.divider = divider;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.composeOne = composeOne;
    this.feeDetail = feeDetail;
    this.feeFooter = feeFooter;
    this.feeBottom = feeBottom;
    this.routeLayout = routeLayout;
    this.stopsLayout = stopsLayout;
    this.dropoffLayout = dropoffLayout;
    this.scrollView = scrollView;
    this.dividerTwo = dividerTwo;
    this.toolbar = toolbar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.dividerThree = dividerThree;
    this.composeTwo = composeTwo;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the protected title field, which stays null until a subclass assigns it; title is the
   * only variable here with a getter.
   */
  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setFragment(@Nullable EstimateFeeFragment fragment);

  public abstract void setDistance(float distance);

  public abstract void setPayment(@Nullable Payment payment);

  public abstract void setStopCount(@Nullable Integer stopCount);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setShowFee(@Nullable Boolean showFee);

  public abstract void setShowRoute(@Nullable Boolean showRoute);

  public abstract void setNote(@Nullable String note);

  public abstract void setShowDiscount(@Nullable Boolean showDiscount);

  public abstract void setShowPayment(@Nullable Boolean showPayment);

  public abstract void setEstimate(@Nullable EstimateFeeDetail estimate);

  @NonNull
  public static FragmentEstimateFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes along the globally registered default component, which can be null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEstimateFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument of inflateInternal is inferred from the return type, so the runtime's
    // result is handed back as a FragmentEstimateFeeBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_estimate_fee, parent, attachToParent, component);
  }
}
