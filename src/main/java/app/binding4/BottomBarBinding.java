package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.layout.SwipeLinearLayout;

/**
 * Abstract binding for the route info panel of the new order screen (route_info_layout_v2): the
 * current and all-services rows, the route stop list and the continue bar. Its generated subclass
 * passes every view in the order of their ids.
 */
public abstract class BottomBarBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView addStopBtn;
  @NonNull public final SwipeLinearLayout allServiceLayout;
  @NonNull public final AppCompatTextView allServicesBtn;
  @NonNull public final ComposeView badgeView;
  @NonNull public final AppCompatTextView btnContinue;
  @NonNull public final LinearLayout continueBtnLayout;
  @NonNull public final FrameLayout currentServiceHeaderLayout;
  @NonNull public final AppCompatImageView currentServiceInfoTxt;
  @NonNull public final SwipeLinearLayout currentServiceLayout;
  @NonNull public final AppCompatTextView errorTxt;
  @NonNull public final ProgressBar feeProgress;
  @NonNull public final AppCompatImageView imvArrowRight;
  @NonNull public final FrameLayout layoutRetry;
  @NonNull public final LinearLayout layoutServiceInfo;
  @NonNull public final AppCompatTextView optimizeBtn;
  @NonNull public final AppCompatTextView retryServiceBtn;
  @NonNull public final LinearLayout rootLayout;
  @NonNull public final RecyclerView routeList;
  @NonNull public final View scrollIndicator;
  @NonNull public final AppCompatTextView serviceDesTxt;
  @NonNull public final AppCompatTextView serviceFeeTxt;
  @NonNull public final AppCompatImageView serviceImg;
  @NonNull public final AppCompatTextView servicenameTxt;

  protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addStopBtn, SwipeLinearLayout allServiceLayout,
      AppCompatTextView allServicesBtn, ComposeView badgeView, AppCompatTextView btnContinue,
      LinearLayout continueBtnLayout, FrameLayout currentServiceHeaderLayout,
      AppCompatImageView currentServiceInfoTxt, SwipeLinearLayout currentServiceLayout,
      AppCompatTextView errorTxt, ProgressBar feeProgress, AppCompatImageView imvArrowRight,
      FrameLayout layoutRetry, LinearLayout layoutServiceInfo, AppCompatTextView optimizeBtn,
      AppCompatTextView retryServiceBtn, LinearLayout rootLayout, RecyclerView routeList,
      View scrollIndicator, AppCompatTextView serviceDesTxt, AppCompatTextView serviceFeeTxt,
      AppCompatImageView serviceImg, AppCompatTextView servicenameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStopBtn = addStopBtn;
    this.allServiceLayout = allServiceLayout;
    this.allServicesBtn = allServicesBtn;
    this.badgeView = badgeView;
    this.btnContinue = btnContinue;
    this.continueBtnLayout = continueBtnLayout;
    this.currentServiceHeaderLayout = currentServiceHeaderLayout;
    this.currentServiceInfoTxt = currentServiceInfoTxt;
    this.currentServiceLayout = currentServiceLayout;
    this.errorTxt = errorTxt;
    this.feeProgress = feeProgress;
    this.imvArrowRight = imvArrowRight;
    this.layoutRetry = layoutRetry;
    this.layoutServiceInfo = layoutServiceInfo;
    this.optimizeBtn = optimizeBtn;
    this.retryServiceBtn = retryServiceBtn;
    this.rootLayout = rootLayout;
    this.routeList = routeList;
    this.scrollIndicator = scrollIndicator;
    this.serviceDesTxt = serviceDesTxt;
    this.serviceFeeTxt = serviceFeeTxt;
    this.serviceImg = serviceImg;
    this.servicenameTxt = servicenameTxt;
  }
}
