/*
 * Resolves data-binding objects for this module's layouts. A layout resource id plus an inflated
 * root view becomes the matching ViewDataBinding, a root tag string becomes a layout id, and a
 * numeric property id becomes its name. getDataBinder first turns the resource id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the
 * binding chosen by a switch on that local id. getLayoutId and convertBrIdToString read two holder
 * classes whose tables are filled on first use, and collectDependencies names seven other mappers
 * for layouts this one answers with null.
 */
package com.garrefen.user;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.databinding.ActivityClientMainBindingImpl;
import app.databinding.AmountImageBinding;
import app.databinding.AnnouncementBindingImpl;
import app.databinding.AuraWalletBindingImpl;
import app.databinding.BannerBinding;
import app.databinding.BannerLayoutBindingImpl;
import app.databinding.ChallengeBinding;
import app.databinding.ChallengeProgressBinding;
import app.databinding.FragmentDynamicHomeBindingImpl;
import app.databinding.ContactBinding;
import app.databinding.CupProgressBinding;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.HomeQuickBookingBindingImpl;
import app.databinding.LayoutMapBinding;
import app.databinding.HomeInProgressOrderBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.MethodSelectBinding;
import app.databinding.SelectPaymentMethodItemBindingImpl;
import app.databinding.PaymentMethodItemBindingImpl;
import app.databinding.UserAuraInfoBindingImpl;
import app.databinding.UserRankBindingImpl;
import app.databinding.ProfileManagementFragmentBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.RouteStopBindingImpl;
import app.databinding.SearchTabsBinding;
import app.databinding.ShimmerCardBinding;
import app.databinding.SuspendBinding;
import app.databinding.ToolbarWarningBinding;

/**
 * All lookup tables are static and are written only inside static initializers, so every instance
 * shares the same tables once the classes are initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 28 in alphabetical order of the layout names. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYCLIENTMAIN = 1;

  /**
   * Each constant must stay unique and above zero and must match one put in the static block and
   * one case label. Without the put, lookup yields 0; without the case, the switch falls through;
   * either way the layout ends at return null.
   */
  private static final int LAYOUT_ACTIVITYFAVORITEDRIVER = 2;

  private static final int LAYOUT_ACTIVITYHELP = 3;

  private static final int LAYOUT_BOTTOMSHEETCHANGEDEFAULTPAYMENTMETHOD = 4;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 5;

  private static final int LAYOUT_FRAGMENTDYNAMICHOME = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 8;

  private static final int LAYOUT_FRAGMENTPROFILEMANAGEMENT = 9;

  private static final int LAYOUT_ITEMADDRESSQUICKBOOKING = 10;

  private static final int LAYOUT_ITEMADSBANNER = 11;

  private static final int LAYOUT_ITEMHOMEMENU = 12;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 13;

  private static final int LAYOUT_ITEMSELECTPAYMENTMETHOD = 14;

  private static final int LAYOUT_LAYOUTACCOUNTSTATUS = 15;

  private static final int LAYOUT_LAYOUTADBANNER = 16;

  private static final int LAYOUT_LAYOUTCHALLENGEMILESTONE = 17;

  private static final int LAYOUT_LAYOUTHOMEAURAINFO = 18;

  private static final int LAYOUT_LAYOUTHOMEBANNER = 19;

  private static final int LAYOUT_LAYOUTHOMECHALLENGEPROGRESS = 20;

  private static final int LAYOUT_LAYOUTHOMEINPROGRESSORDER = 21;

  private static final int LAYOUT_LAYOUTHOMEMAP = 22;

  private static final int LAYOUT_LAYOUTHOMEMENU = 23;

  private static final int LAYOUT_LAYOUTHOMEQUICKBOOKING = 24;

  private static final int LAYOUT_LAYOUTITEMMILESTONE = 25;

  private static final int LAYOUT_LAYOUTSHIMMERADDRESS = 26;

  private static final int LAYOUT_LAYOUTUSERAURAINFO = 27;

  /**
   * Highest local id, equal to the 28 layouts listed in both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup, which is why both are sized 28.
   */
  private static final int LAYOUT_LAYOUTUSERRANK = 28;

  /**
   * Maps the R.layout resource ids, which are large and sparse, to the compact local constants so
   * getDataBinder can switch over them. The capacity of 28 matches the number of puts below.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(28);
  static {
    // Example: R.layout.activity_client_main is stored with value 1, so a getDataBinder call for
    // that layout enters the LAYOUT_ACTIVITYCLIENTMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_main, LAYOUT_ACTIVITYCLIENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_driver, LAYOUT_ACTIVITYFAVORITEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_change_default_payment_method, LAYOUT_BOTTOMSHEETCHANGEDEFAULTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_home, LAYOUT_FRAGMENTDYNAMICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_management, LAYOUT_FRAGMENTPROFILEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_quick_booking, LAYOUT_ITEMADDRESSQUICKBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_banner, LAYOUT_ITEMADSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_payment_method, LAYOUT_ITEMSELECTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_status, LAYOUT_LAYOUTACCOUNTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_banner, LAYOUT_LAYOUTADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_milestone, LAYOUT_LAYOUTCHALLENGEMILESTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_aura_info, LAYOUT_LAYOUTHOMEAURAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner, LAYOUT_LAYOUTHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_challenge_progress, LAYOUT_LAYOUTHOMECHALLENGEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_in_progress_order, LAYOUT_LAYOUTHOMEINPROGRESSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_map, LAYOUT_LAYOUTHOMEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_menu, LAYOUT_LAYOUTHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_quick_booking, LAYOUT_LAYOUTHOMEQUICKBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_milestone, LAYOUT_LAYOUTITEMMILESTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_address, LAYOUT_LAYOUTSHIMMERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_aura_info, LAYOUT_LAYOUTUSERAURAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_rank, LAYOUT_LAYOUTUSERRANK);
  }

  /**
   * Builds the binding for a layout with one root view. Example: a layoutId of
   * R.layout.fragment_home looks up local id 7; the root tag must equal "layout/fragment_home_0";
   * then a FragmentHomeBindingImpl is built over that view. A layout missing from the table gives
   * null, telling the caller this mapper does not own it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not one of this module's 28 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are known local ids. A value of 0 skips the tag check and the switch
    // and reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of an unknown layout
      // still returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched against its expected tag, so
        // this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; every constant from 1 to 28 has a case here, and each case
      // either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLIENTMAIN: {
          // The String literal is the receiver of equals, so a tag that is not a String fails the
          // comparison instead of raising a cast error.
          if ("layout/activity_client_main_0".equals(tag)) {
            return new ActivityClientMainBindingImpl(bindingComponent, view);
          }
          // Any other tag throws an IllegalArgumentException that names the layout and echoes the
          // tag received; for example, a root tagged "layout/activity_client_main_1" would land
          // here.
          throw new IllegalArgumentException("The tag for activity_client_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEDRIVER: {
          if ("layout/activity_favorite_driver_0".equals(tag)) {
            // Only this switch sets which binding class a layout gets; for
            // activity_favorite_driver (local id 2) it is ToolbarWarningBinding, so changing that
            // class means editing this line.
            return new ToolbarWarningBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            // activity_help (local id 3) is wrapped in ContactBinding.
            return new ContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHANGEDEFAULTPAYMENTMETHOD: {
          if ("layout/bottomsheet_change_default_payment_method_0".equals(tag)) {
            // bottomsheet_change_default_payment_method (local id 4) is wrapped in
            // MethodSelectBinding.
            return new MethodSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_change_default_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENT: {
          if ("layout/fragment_announcement_0".equals(tag)) {
            return new AnnouncementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICHOME: {
          if ("layout/fragment_dynamic_home_0".equals(tag)) {
            return new FragmentDynamicHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          if ("layout/fragment_order_history_0".equals(tag)) {
            // Example: a root inflated from fragment_order_history with tag
            // "layout/fragment_order_history_0" reaches local id 8 and is wrapped in
            // SearchTabsBinding.
            return new SearchTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEMANAGEMENT: {
          if ("layout/fragment_profile_management_0".equals(tag)) {
            // fragment_profile_management (local id 9) builds
            // ProfileManagementFragmentBindingImpl.
            return new ProfileManagementFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSQUICKBOOKING: {
          if ("layout/item_address_quick_booking_0".equals(tag)) {
            // item_address_quick_booking (local id 10) builds RouteStopBindingImpl, while
            // layout_home_quick_booking (local id 24) builds HomeQuickBookingBindingImpl.
            return new RouteStopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_quick_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADSBANNER: {
          if ("layout/item_ads_banner_0".equals(tag)) {
            // item_ads_banner (local id 11) is wrapped in AmountImageBinding.
            return new AmountImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            // item_home_menu (local id 12) builds MenuItemBindingImpl, while layout_home_menu
            // (local id 23) builds RecyclerViewBindingImpl.
            return new MenuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHOD: {
          if ("layout/item_payment_method_0".equals(tag)) {
            return new PaymentMethodItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPAYMENTMETHOD: {
          if ("layout/item_select_payment_method_0".equals(tag)) {
            return new SelectPaymentMethodItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTSTATUS: {
          if ("layout/layout_account_status_0".equals(tag)) {
            // layout_account_status (local id 15) is wrapped in SuspendBinding.
            return new SuspendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADBANNER: {
          if ("layout/layout_ad_banner_0".equals(tag)) {
            // layout_ad_banner (local id 16) builds BannerBinding, while layout_home_banner (local
            // id 19) builds BannerLayoutBindingImpl; keep the two apart when editing either case.
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHALLENGEMILESTONE: {
          if ("layout/layout_challenge_milestone_0".equals(tag)) {
            // layout_challenge_milestone (local id 17) builds ChallengeProgressBinding, while
            // layout_home_challenge_progress (local id 20) builds ChallengeBinding; keep that
            // pairing when editing either case.
            return new ChallengeProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_challenge_milestone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEAURAINFO: {
          if ("layout/layout_home_aura_info_0".equals(tag)) {
            return new AuraWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_aura_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBANNER: {
          if ("layout/layout_home_banner_0".equals(tag)) {
            return new BannerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHALLENGEPROGRESS: {
          if ("layout/layout_home_challenge_progress_0".equals(tag)) {
            return new ChallengeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_challenge_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEINPROGRESSORDER: {
          if ("layout/layout_home_in_progress_order_0".equals(tag)) {
            return new HomeInProgressOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_in_progress_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMAP: {
          if ("layout/layout_home_map_0".equals(tag)) {
            // layout_home_map (local id 22) is wrapped in LayoutMapBinding.
            return new LayoutMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMENU: {
          if ("layout/layout_home_menu_0".equals(tag)) {
            return new RecyclerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEQUICKBOOKING: {
          if ("layout/layout_home_quick_booking_0".equals(tag)) {
            return new HomeQuickBookingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_quick_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMILESTONE: {
          if ("layout/layout_item_milestone_0".equals(tag)) {
            // layout_item_milestone (local id 25) is wrapped in CupProgressBinding.
            return new CupProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_milestone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHIMMERADDRESS: {
          if ("layout/layout_shimmer_address_0".equals(tag)) {
            // layout_shimmer_address (local id 26) is wrapped in ShimmerCardBinding.
            return new ShimmerCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_shimmer_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERAURAINFO: {
          if ("layout/layout_user_aura_info_0".equals(tag)) {
            return new UserAuraInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_aura_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERRANK: {
          if ("layout/layout_user_rank_0".equals(tag)) {
            // Last case, local id 28; a new layout needs a constant above 28, a put, a case here
            // and a tag entry in InnerLayoutIdLookup.
            return new UserRankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_rank is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known layout
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. For example,
   * "layout/layout_home_map_0" gives R.layout.layout_home_map, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null here means InnerLayoutIdLookup is never loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that holder's static initializer, so the
    // map is full before get executes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An Integer is unboxed only when it is non-null, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id into its name. For example, 164 gives "viewModel" and 0
   * gives "_all"; ids outside 0 to 166 give null, because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its 167 entries; later calls only read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of seven other modules so layouts they own can still be resolved. The
   * capacity of 7 matches the seven adds. Each call builds new instances in the order they are
   * added.
   */
  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(7);
    // The one entry taken from the androidx data binding library itself; the remaining six come
    // from this program's own modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrefen.library.DataBinderMapperImpl());
    result.add(new com.garrefen.userauth.DataBinderMapperImpl());
    result.add(new com.garrefen.userpostbooking.DataBinderMapperImpl());
    result.add(new com.garrefen.userprebooking.DataBinderMapperImpl());
    result.add(new com.garrefen.userprofile.DataBinderMapperImpl());
    result.add(new com.garrefen.userwidget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl loads, since Java initializes a nested class on first use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 167 matches keys 0 through 166, with no gaps.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(167);

    static {
      // Id 0, "_all", is the data binding library's id for a change to every property; ids 1 to
      // 166 follow in sorted name order.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "actionTitle");
      sKeys.put(3, "activity");
      sKeys.put(4, "address");
      sKeys.put(5, "addressIcon");
      sKeys.put(6, "adsCount");
      sKeys.put(7, "appVersion");
      sKeys.put(8, "auraWallet");
      sKeys.put(9, "badgeBias");
      sKeys.put(10, "banHour");
      sKeys.put(11, "bannerRes");
      sKeys.put(12, "bannerUrl");
      sKeys.put(13, "benefitUrl");
      sKeys.put(14, "body");
      sKeys.put(15, "bodySpan");
      sKeys.put(16, "buttonLabel");
      sKeys.put(17, "canAddStopPoint");
      sKeys.put(18, "canChat");
      sKeys.put(19, "canDelete");
      sKeys.put(20, "canOptimizeRoute");
      sKeys.put(21, "collapsePercent");
      sKeys.put(22, "corporateCount");
      sKeys.put(23, "countDownTime");
      sKeys.put(24, "curLanguage");
      sKeys.put(25, "curStopPointCount");
      sKeys.put(26, "currency");
      sKeys.put(27, "currencySymbol");
      sKeys.put(28, "currentServiceEstimateFee");
      sKeys.put(29, "d2dPrice");
      sKeys.put(30, "d2dRequest");
      sKeys.put(31, "description");
      sKeys.put(32, "dialog");
      sKeys.put(33, "enableAddNew");
      sKeys.put(34, "enableBookOrder");
      sKeys.put(35, "enableButton");
      sKeys.put(36, "enableChangeMethod");
      sKeys.put(37, "enableComponent");
      sKeys.put(38, "enableDraftOrders");
      sKeys.put(39, "enableResendLink");
      sKeys.put(40, "enableSubscription");
      sKeys.put(41, "endTime");
      sKeys.put(42, "errorCode");
      sKeys.put(43, "errorMsg");
      sKeys.put(44, "estPrice");
      sKeys.put(45, "expiredTime");
      sKeys.put(46, "fee");
      sKeys.put(47, "fragment");
      sKeys.put(48, "groupName");
      sKeys.put(49, "hasBanner");
      sKeys.put(50, "hasDraft");
      sKeys.put(51, "hasInputItemValue");
      sKeys.put(52, "hasRideService");
      sKeys.put(53, "icPlaceRes");
      sKeys.put(54, "iconRes");
      sKeys.put(55, "iconUrl");
      sKeys.put(56, "imageUrl");
      sKeys.put(57, "inBanHour");
      sKeys.put(58, "index");
      sKeys.put(59, "insuranceFee");
      sKeys.put(60, "insuranceRequest");
      sKeys.put(61, "isAchieved");
      sKeys.put(62, "isBanHour");
      sKeys.put(63, "isBanHourExpand");
      sKeys.put(64, "isCenterIcon");
      sKeys.put(65, "isCodExpand");
      sKeys.put(66, "isCompleted");
      sKeys.put(67, "isConfirmChange");
      sKeys.put(68, "isEkycSuccess");
      sKeys.put(69, "isEmpty");
      sKeys.put(70, "isEmptyVehicle");
      sKeys.put(71, "isEnableAdd");
      sKeys.put(72, "isEnableConfirm");
      sKeys.put(73, "isEnoughBalance");
      sKeys.put(74, "isExpand");
      sKeys.put(75, "isInBanHour");
      sKeys.put(76, "isLast");
      sKeys.put(77, "isLoading");
      sKeys.put(78, "isLoadingService");
      sKeys.put(79, "isNewTruck");
      sKeys.put(80, "isPackageSizeValidForBike");
      sKeys.put(81, "isPricingExpand");
      sKeys.put(82, "isRefund");
      sKeys.put(83, "isRequireItemDetails");
      sKeys.put(84, "isRide");
      sKeys.put(85, "isScheduleExceeded");
      sKeys.put(86, "isSelected");
      sKeys.put(87, "isSender");
      sKeys.put(88, "isServiceNotAvailable");
      sKeys.put(89, "isServiceNotSupport");
      sKeys.put(90, "isShowAdd");
      sKeys.put(91, "isShowBanner");
      sKeys.put(92, "isShowBiometric");
      sKeys.put(93, "isShowCountDown");
      sKeys.put(94, "isShowForgotPassword");
      sKeys.put(95, "isShowRemove");
      sKeys.put(96, "isShowSurgePrice");
      sKeys.put(97, "isShowSurgeRaise");
      sKeys.put(98, "isVehicleSelected");
      sKeys.put(99, "isViewOnly");
      // Keys are fixed numbers; inserting or renumbering an entry changes the name returned for
      // that id and for any id shifted along with it.
      sKeys.put(100, "item");
      sKeys.put(101, "itemDetail");
      sKeys.put(102, "itemDetails");
      sKeys.put(103, "itemIndex");
      sKeys.put(104, "languageIconRes");
      sKeys.put(105, "loginSpan");
      sKeys.put(106, "maxStopPoint");
      sKeys.put(107, "method");
      sKeys.put(108, "name");
      sKeys.put(109, "negativeLabel");
      sKeys.put(110, "optDescription");
      sKeys.put(111, "orderTime");
      sKeys.put(112, "payment");
      sKeys.put(113, "paymentDetail");
      sKeys.put(114, "percent");
      sKeys.put(115, "place");
      sKeys.put(116, "positiveLabel");
      sKeys.put(117, "price");
      sKeys.put(118, "priceSpan");
      sKeys.put(119, "promoCode");
      sKeys.put(120, "promoCount");
      sKeys.put(121, "provider");
      sKeys.put(122, "puPoint");
      sKeys.put(123, "quantity");
      sKeys.put(124, "remainingCount");
      sKeys.put(125, "remarkText");
      sKeys.put(126, "requireVerifyCOD");
      sKeys.put(127, "routeDistance");
      sKeys.put(128, "routeStop");
      sKeys.put(129, "sameDayCount");
      sKeys.put(130, "selectedService");
      sKeys.put(131, "service");
      sKeys.put(132, "showBanHourView");
      sKeys.put(133, "showDraftTooltip");
      sKeys.put(134, "showScrollDownButton");
      sKeys.put(135, "showSurgeRaise");
      sKeys.put(136, "specialRequestCount");
      sKeys.put(137, "stopPointCount");
      sKeys.put(138, "stopPointIndex");
      sKeys.put(139, "supplier");
      sKeys.put(140, "timeFrame");
      sKeys.put(141, "timeFrameCount");
      sKeys.put(142, "title");
      sKeys.put(143, "toolbarTitle");
      sKeys.put(144, "totalDriverCount");
      sKeys.put(145, "totalService");
      sKeys.put(146, "totalStopPoint");
      sKeys.put(147, "unreadMsgCount");
      sKeys.put(148, "url");
      sKeys.put(149, "useLightToolbar");
      sKeys.put(150, "user");
      sKeys.put(151, "userAvt");
      sKeys.put(152, "userBalance");
      sKeys.put(153, "userChallenge");
      sKeys.put(154, "userInfo");
      sKeys.put(155, "userPoint");
      sKeys.put(156, "userRank");
      sKeys.put(157, "userType");
      sKeys.put(158, "vehicle");
      sKeys.put(159, "vehicleDTO");
      sKeys.put(160, "vehicleIcon");
      sKeys.put(161, "vehicleInfo");
      sKeys.put(162, "vehicleName");
      sKeys.put(163, "vehicleWarningMsg");
      sKeys.put(164, "viewModel");
      sKeys.put(165, "voucherIcon");
      // Highest id; convertBrIdToString(167) or any larger value returns null.
      sKeys.put(166, "voucherUrl");
    }
  }

  /**
   * Holder for the tag-to-layout map; it is built on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map is keyed by the full tag string, and the capacity hint of 28 matches the 28 tags put
     * below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Keys are the exact strings getDataBinder compares tags against, so a tag accepted there
      // maps back here to the same R.layout id.
      sKeys.put("layout/activity_client_main_0", R.layout.activity_client_main);
      sKeys.put("layout/activity_favorite_driver_0", R.layout.activity_favorite_driver);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/bottomsheet_change_default_payment_method_0", R.layout.bottomsheet_change_default_payment_method);
      sKeys.put("layout/fragment_announcement_0", R.layout.fragment_announcement);
      sKeys.put("layout/fragment_dynamic_home_0", R.layout.fragment_dynamic_home);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_order_history_0", R.layout.fragment_order_history);
      sKeys.put("layout/fragment_profile_management_0", R.layout.fragment_profile_management);
      sKeys.put("layout/item_address_quick_booking_0", R.layout.item_address_quick_booking);
      sKeys.put("layout/item_ads_banner_0", R.layout.item_ads_banner);
      sKeys.put("layout/item_home_menu_0", R.layout.item_home_menu);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_select_payment_method_0", R.layout.item_select_payment_method);
      sKeys.put("layout/layout_account_status_0", R.layout.layout_account_status);
      sKeys.put("layout/layout_ad_banner_0", R.layout.layout_ad_banner);
      sKeys.put("layout/layout_challenge_milestone_0", R.layout.layout_challenge_milestone);
      sKeys.put("layout/layout_home_aura_info_0", R.layout.layout_home_aura_info);
      sKeys.put("layout/layout_home_banner_0", R.layout.layout_home_banner);
      sKeys.put("layout/layout_home_challenge_progress_0", R.layout.layout_home_challenge_progress);
      sKeys.put("layout/layout_home_in_progress_order_0", R.layout.layout_home_in_progress_order);
      sKeys.put("layout/layout_home_map_0", R.layout.layout_home_map);
      sKeys.put("layout/layout_home_menu_0", R.layout.layout_home_menu);
      sKeys.put("layout/layout_home_quick_booking_0", R.layout.layout_home_quick_booking);
      sKeys.put("layout/layout_item_milestone_0", R.layout.layout_item_milestone);
      sKeys.put("layout/layout_shimmer_address_0", R.layout.layout_shimmer_address);
      sKeys.put("layout/layout_user_aura_info_0", R.layout.layout_user_aura_info);
      // The last of the 28 tags, matching LAYOUT_LAYOUTUSERRANK in the other table.
      sKeys.put("layout/layout_user_rank_0", R.layout.layout_user_rank);
    }
  }

  /**
   * Variant for inflation that yields several root views. For a known layout it only checks that
   * the first view has a tag and throws if it does not; it never builds a binding, so every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; 0 means the layout is not one of this module's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing path ends here, including known layouts whose first view is tagged.
    return null;
  }
}
