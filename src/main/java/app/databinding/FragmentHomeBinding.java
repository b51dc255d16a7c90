/*
 * Declares the home screen's data binding contract. It holds typed references to the screen's
 * views, to the bindings of nine included layouts, and two layout variables, iconKey and
 * amountText. The setters for those variables are abstract; FragmentHomeBindingImpl implements
 * them by storing the value and requesting a rebind. inflate resolves the fragment_home layout
 * through the data binding library and returns the resulting binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.user.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final AppCompatTextView amountTxt;

  public final View backgroundView;

  public final View backgroundViewBehind;

  public final ComposeView fab;

  /**
   * Fields whose type is a binding hold the bindings of included layouts. The views inside an
   * include are reached through that binding, not directly.
   */
  public final AdBannerBinding homeCard;

  public final LayoutMapBindingBase layoutMap;

  public final SuspendBaseBinding layoutStatus;

  public final HomeQuickBookingBinding layoutUtils;

  public final VoucherMenuBinding menuLayout;

  public final HomeInProgressOrderBinding orderProgress;

  public final BannerLayoutBinding rdvBanner;

  public final AuraWalletBinding rdvRank;

  public final ChallengeBaseBinding rdvReward;

  public final FrameLayout layoutActionBar;

  public final LinearLayout layoutHeaderBar;

  public final LinearLayout headerContent;

  public final View paddingHeader;

  public final NestedScrollView scrHomePage;

  public final View shadowHeader;

  /**
   * These layout variables are read when bindings execute. Change them through setIconKey or
   * setAmountText so that a rebind is requested.
   */
  protected String iconKey;

  protected String amountText;

  /**
   * _localFieldCount tells the base class how many observed fields to track.
   * FragmentHomeBindingImpl passes nine, one for each included binding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, View backgroundViewBehind, ComposeView fab,
      SuspendBaseBinding layoutStatus, AdBannerBinding homeCard, AuraWalletBinding rdvRank,
      BannerLayoutBinding rdvBanner, ChallengeBaseBinding rdvReward,
      HomeInProgressOrderBinding orderProgress, LayoutMapBindingBase layoutMap,
      VoucherMenuBinding menuLayout, HomeQuickBookingBinding layoutUtils,
      FrameLayout layoutActionBar, LinearLayout layoutHeaderBar, LinearLayout headerContent,
      View paddingHeader, NestedScrollView scrHomePage, View shadowHeader,
      AppCompatTextView amountTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.backgroundViewBehind = backgroundViewBehind;
    this.fab = fab;
    this.layoutStatus = layoutStatus;
    this.homeCard = homeCard;
    this.rdvRank = rdvRank;
    this.rdvBanner = rdvBanner;
    this.rdvReward = rdvReward;
    this.orderProgress = orderProgress;
    this.layoutMap = layoutMap;
    this.menuLayout = menuLayout;
    this.layoutUtils = layoutUtils;
    this.layoutActionBar = layoutActionBar;
    this.layoutHeaderBar = layoutHeaderBar;
    this.headerContent = headerContent;
    this.paddingHeader = paddingHeader;
    this.scrHomePage = scrHomePage;
    this.shadowHeader = shadowHeader;
    this.amountTxt = amountTxt;
  }

  public abstract void setIconKey(String iconKey);

  public abstract void setAmountText(String amountText);

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set
    // through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates fragment_home and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
}
