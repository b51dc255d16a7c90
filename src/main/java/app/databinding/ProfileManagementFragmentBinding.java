/*
 * Declares the typed handle for the profile management fragment's data-bound layout: one final
 * field per view with an id, plus protected slots for the values the layout's bindings read.
 * Instances come only from inflate, which goes through ViewDataBinding.inflateInternal and casts
 * the result. The instance returned is therefore a concrete subclass, which fills the view fields
 * through the constructor and must implement the abstract setters. Values flow in through those
 * setters, and the only value readable from outside is the name, through getName.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrefen.library.model.User;
import com.garrefen.library.model.UserBalance;
import com.garrefen.library.widget.CircleImageView;
import com.garrefen.user.R;
import com.garrefen.user.profile.ProfileManagementFragment;
import com.garrefen.usercore.api.response.UserAuraWalletInfo;
import com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator;
import com.google.android.material.divider.MaterialDivider;

public abstract class ProfileManagementFragmentBinding extends ViewDataBinding {
  /**
   * Each m-prefixed slot matches a setter below by name. Nothing in this class writes them, so
   * they hold null until a subclass assigns them.
   */
  protected UserAuraWalletInfo mAuraWalletInfo;

  /**
   * Boxed Integer, so null is a separate state from 0, and code that unboxes it must check for
   * null first.
   */
  protected Integer mBadgeCount;

  protected UserBalance mBalance;

  /**
   * Typed to the concrete fragment class, so setFragment takes only that fragment, not any
   * Fragment.
   */
  protected ProfileManagementFragment mFragment;

  protected String mName;

  protected String mPhone;

  /**
   * Boxed Boolean like the other show and flag slots. Null is a third state apart from true and
   * false, and unboxing a null one throws NullPointerException.
   */
  protected Boolean mShowAura;

  protected Boolean mShowBalance;

  protected Boolean mShowLoading;

  protected Boolean mShowPromo;

  protected Boolean mShowVerified;

  /**
   * Library User model, held beside separate name and phone slots; nothing here keeps those values
   * in step with it.
   */
  protected User mUser;

  /**
   * Also a boxed Integer, so an unset banner count is null rather than 0.
   */
  protected Integer mBannerCount;

  protected String mAccountStatus;

  protected Boolean mIsSubAccount;

  protected Boolean mHasChildAccounts;

  protected Boolean mEnableDraftOrder;

  protected Boolean mEnableSubscription;

  protected Boolean mIsLoggedIn;

  protected String mAppVersion;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final MaterialDivider voucherTxtDivider;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final FrameLayout layoutVerify;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView ivVerifyIcon;

  @NonNull
  public final InfiniteBannerIndicator adsBannerIndicator;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  /**
   * This is held as a UserRankBinding rather than a View. Its views are reached through that
   * object.
   */
  @NonNull
  public final UserRankBinding balanceInfo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  /**
   * One of the few text views without a number in its name; it still takes its own place in the
   * constructor's argument order.
   */
  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView tvVerifyDescription;

  @NonNull
  public final AppCompatTextView tvVerifyTitle;

  @NonNull
  public final AppCompatTextView textView29;

  /**
   * ViewPager2 from androidx.viewpager2, unlike the older androidx.viewpager ViewPager that
   * SearchTabsBinding hands to its parent.
   */
  @NonNull
  public final ViewPager2 vpAdsBanner;

  /**
   * Arguments are positional and many share a type. Swapping two AppCompatTextView or
   * ConstraintLayout arguments still compiles but wires the wrong views, so callers must follow
   * exactly this order, which matches the field declarations.
   */
  protected ProfileManagementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7,
      ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9,
      ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13,
      ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15,
      ConstraintLayout constraintLayout16, ConstraintLayout constraintLayout17,
      ConstraintLayout constraintLayout18, ConstraintLayout viewHeader,
      CardView balanceCard, MaterialDivider voucherTxtDivider,
      LinearLayoutCompat linearLayoutCompat, FrameLayout layoutVerify, CircleImageView avatarImage,
      AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView ivVerifyIcon,
      InfiniteBannerIndicator adsBannerIndicator, AppCompatImageView imageView4,
      AppCompatImageView imageView5, AppCompatImageView imageView6,
      UserRankBinding balanceInfo, LinearLayout linearLayout, AppCompatTextView textView1,
      NestedScrollView scrollView, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6,
      AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
      AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12,
      AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView tvNickname,
      AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18,
      AppCompatTextView textView19, AppCompatTextView textView20, AppCompatTextView textView21,
      AppCompatTextView textView22, AppCompatTextView textView23, AppCompatTextView textView24,
      AppCompatTextView textView25, AppCompatTextView textView26, AppCompatTextView tvVerifyDescription,
      AppCompatTextView tvVerifyTitle, AppCompatTextView textView29, ViewPager2 vpAdsBanner) {
    // Hands the binding component, the root view and the count of observable local fields to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.viewHeader = viewHeader;
    this.balanceCard = balanceCard;
    this.voucherTxtDivider = voucherTxtDivider;
    this.linearLayoutCompat = linearLayoutCompat;
    this.layoutVerify = layoutVerify;
    this.avatarImage = avatarImage;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivVerifyIcon = ivVerifyIcon;
    this.adsBannerIndicator = adsBannerIndicator;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.balanceInfo = balanceInfo;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.tvNickname = tvNickname;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.tvVerifyDescription = tvVerifyDescription;
    this.tvVerifyTitle = tvVerifyTitle;
    this.textView29 = textView29;
    this.vpAdsBanner = vpAdsBanner;
  }

  /**
   * The setters are abstract and accept null. This class stores nothing itself, so the concrete
   * subclass decides what each value does to the views.
   */
  public abstract void setAuraWalletInfo(@Nullable UserAuraWalletInfo auraWalletInfo);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setBalance(@Nullable UserBalance balance);

  public abstract void setFragment(@Nullable ProfileManagementFragment fragment);

  public abstract void setName(@Nullable String name);

  /**
   * Returns the mName slot as it stands, which is null until a subclass writes it; the other slots
   * have no getter here.
   */
  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPhone(@Nullable String phone);

  public abstract void setShowAura(@Nullable Boolean showAura);

  public abstract void setShowBalance(@Nullable Boolean showBalance);

  public abstract void setShowLoading(@Nullable Boolean showLoading);

  public abstract void setShowPromo(@Nullable Boolean showPromo);

  public abstract void setShowVerified(@Nullable Boolean showVerified);

  public abstract void setUser(@Nullable User user);

  public abstract void setBannerCount(@Nullable Integer bannerCount);

  public abstract void setAccountStatus(@Nullable String accountStatus);

  public abstract void setIsSubAccount(@Nullable Boolean isSubAccount);

  public abstract void setHasChildAccounts(@Nullable Boolean hasChildAccounts);

  public abstract void setEnableDraftOrder(@Nullable Boolean enableDraftOrder);

  public abstract void setEnableSubscription(@Nullable Boolean enableSubscription);

  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  public abstract void setAppVersion(@Nullable String appVersion);

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has installed a
   * default binding component.
   */
  @NonNull
  public static ProfileManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for passing an explicit component; the three-argument form above supplies the default
   * one.
   */
  @Deprecated
  @NonNull
  public static ProfileManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes attachToRoot on to the inflater and returns the binding that the
    // mapper builds for this layout. The cast assumes that binding is a subclass of this type and
    // throws ClassCastException otherwise.
    return (ProfileManagementFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_profile_management, root, attachToRoot, component);
  }
}
