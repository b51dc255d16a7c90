/*
 * Links this module's Android layout resources to their data-binding classes, and converts between
 * layout ids, root-view tag strings and binding property names. A layout resource id is first
 * turned into a compact local number (1–82) through layoutIds. getDataBinder divides that number
 * into blocks of 50 to choose one of two factory methods, and that method checks the root view's
 * tag before it constructs the binding. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a property index into
 * its name through InnerBrLookup. collectDependencies names the mappers of other modules, so that
 * their layouts can be resolved as well. Every table is static, filled once in a static
 * initializer, and only read after that.
 */
package com.garrefen.userpostbooking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.FeeActivityBindingImpl;
import app.binding2.CancelOrderBindingImpl;
import app.binding2.ActivityOrderDetailBindingImpl;
import app.binding2.ActivityOrderDetailsV2BindingImpl;
import app.binding2.RentalSupplierBinding;
import app.binding2.SendCommentBindingImpl;
import app.binding2.ToolbarMenuBindingImpl;
import app.binding2.ActivityTipBindingImpl;
import app.binding2.UpdateRouteActivityBindingImpl;
import app.binding2.OrderRouteBinding;
import app.binding2.ComposeBindingImpl;
import app.binding2.DialogCancelOrderWarningBindingImpl;
import app.binding2.DialogClosableConfirmBindingImpl;
import app.binding2.ComplainEditBindingImpl;
import app.binding2.DialogTitleBindingImpl;
import app.binding2.DialogInputTipValueBindingImpl;
import app.binding2.CertificateDialogBindingImpl;
import app.binding2.RateDriverDialogBindingImpl;
import app.binding2.DialogRatingAppBindingImpl;
import app.binding2.DialogReportProblemBindingImpl;
import app.binding2.DeliveryProofBindingImpl;
import app.binding2.EtaMarkerBindingImpl;
import app.binding2.OrderFeeDetailBinding;
import app.binding2.AdditionFeeDescriptionBindingImpl;
import app.binding2.ItemAdditionFeePhotoBindingImpl;
import app.binding2.ItemAuraEarnedBindingImpl;
import app.binding2.ItemBadgeBindingImpl;
import app.binding2.ItemBannerBindingImpl;
import app.binding2.ItemBookingDescriptionBindingImpl;
import app.binding2.ReasonItemBindingImpl;
import app.binding2.CancelReasonHeaderBindingImpl;
import app.binding2.DriverInfoBindingImpl;
import app.binding2.DriverFindingBindingImpl;
import app.binding2.GroupReasonItemBindingImpl;
import app.binding2.ImageListItemBindingImpl;
import app.binding2.ReportDriverPerfBinding;
import app.binding2.OrderActionRentBindingImpl;
import app.binding2.ItemOrderBookForOtherInfoBindingImpl;
import app.binding2.ItemOrderCancelReasonBindingImpl;
import app.binding2.OrderDetailBannerBindingImpl;
import app.binding2.ItemOrderDetailV2BindingImpl;
import app.binding2.ItemOrderInfoBindingImpl;
import app.binding2.OrderInfoRentBindingImpl;
import app.binding2.LinearContentBinding;
import app.binding2.RideOrderInfoBindingImpl;
import app.binding2.ItemOrderInsuranceBindingImpl;
import app.binding2.PackageSizeDetailsBindingImpl;
import app.binding2.OrderPaymentDetailBindingImpl;
import app.binding2.PaymentBinding;
import app.binding2.OrderStatusRentBindingImpl;
import app.binding2.ItemProcessViewBindingImpl;
import app.binding2.ItemRatedOrderV2BindingImpl;
import app.binding2.DriverRateBindingImpl;
import app.binding2.RemarkHeaderBindingImpl;
import app.binding2.ItemRequestBindingImpl;
import app.binding2.ItemRequestV2BindingImpl;
import app.binding2.RideRouteHeaderBindingImpl;
import app.binding2.MoreItemBindingImpl;
import app.binding2.RouteHeaderNwBindingImpl;
import app.binding2.RouteHeaderRentBindingImpl;
import app.binding2.RouteHeaderBindingImpl;
import app.binding2.StopPointIndicatorBindingImpl;
import app.binding2.StopPointIndicatorRideNwBindingImpl;
import app.binding2.TimelineStepBindingImpl;
import app.binding2.ItemTipInfoBindingImpl;
import app.binding2.ItemTipMoneyBindingImpl;
import app.binding2.ItemTipOrderBindingImpl;
import app.binding2.AddRouteStopBindingImpl;
import app.binding2.FrameContainerBinding;
import app.binding2.AvatarBinding;
import app.binding2.OrderDetailsHeaderBindingImpl;
import app.binding2.RatedMessageBindingImpl;
import app.binding2.OrderInfoItemBindingImpl;
import app.binding2.OrderTitleBindingImpl;
import app.binding2.OrderDetailPhotoItemBindingImpl;
import app.binding2.ImageProgressBindingImpl;
import app.binding2.RecipientInfoLayoutUserBindingImpl;
import app.binding2.ItemRequestDetailBindingImpl;
import app.binding2.SingleLayoutBindingImpl;
import app.binding2.RouteItemBindingImpl;
import app.binding2.CloseButtonBindingImpl;
import app.binding2.ToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A concrete mapper for the androidx data binding library. It has no instance fields, because all
 * lookups go through static tables, so every instance behaves the same and creating one costs
 * nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout numbers run from 1 to 82 with no gaps, in the alphabetical order of the
   * layout file names. A number's value decides which factory handles it: (n - 1) / 50 gives 0 for
   * 1–50, which goes to createGroupOneBinding, and 1 for 51–82, which goes to
   * createGroupTwoBinding. The value 0 is never used, because it marks an unknown layout.
   */
  final static int LAYOUT_ACTIVITYADDITIONFEE = 1;

  final static int LAYOUT_ACTIVITYCANCELREASON = 2;

  final static int LAYOUT_ACTIVITYORDERDETAILAHARENT = 3;

  final static int LAYOUT_ACTIVITYORDERDETAILSV2 = 4;

  final static int LAYOUT_ACTIVITYRENTTRACKINGDRIVER = 5;

  final static int LAYOUT_ACTIVITYREPORT = 6;

  final static int LAYOUT_ACTIVITYSAFETY = 7;

  final static int LAYOUT_ACTIVITYTIP = 8;

  final static int LAYOUT_ACTIVITYUPDATEROUTE = 9;

  final static int LAYOUT_BOTTOMSHEETCHANGEDROPOFF = 10;

  /**
   * Worked dispatch for this entry: (11 - 1) / 50 = 0, so compose_view is built in
   * createGroupOneBinding.
   */
  final static int LAYOUT_COMPOSEVIEW = 11;

  final static int LAYOUT_DIALOGCANCELORDERWARNING = 12;

  final static int LAYOUT_DIALOGCLOSABLECONFIRM = 13;

  final static int LAYOUT_DIALOGCOMPLAINAPP = 14;

  final static int LAYOUT_DIALOGFEEINFO = 15;

  final static int LAYOUT_DIALOGINPUTTIPVALUE = 16;

  final static int LAYOUT_DIALOGINSURANCE = 17;

  final static int LAYOUT_DIALOGRATEDRIVER = 18;

  final static int LAYOUT_DIALOGRATINGAPP = 19;

  final static int LAYOUT_DIALOGREPORTPROBLEM = 20;

  final static int LAYOUT_DIALOGTIMELINE = 21;

  final static int LAYOUT_ETAMARKERV = 22;

  final static int LAYOUT_ITEMADDITIONFEE = 23;

  final static int LAYOUT_ITEMADDITIONFEEDESCRIPTION = 24;

  final static int LAYOUT_ITEMADDITIONFEEPHOTO = 25;

  final static int LAYOUT_ITEMAURAEARNED = 26;

  final static int LAYOUT_ITEMBADGE = 27;

  final static int LAYOUT_ITEMBANNER = 28;

  final static int LAYOUT_ITEMBOOKINGDESCRIPTION = 29;

  final static int LAYOUT_ITEMCANCELREASON = 30;

  final static int LAYOUT_ITEMCANCELREASONHEADER = 31;

  final static int LAYOUT_ITEMDRIVERINFO = 32;

  final static int LAYOUT_ITEMDRIVERINFORENT = 33;

  final static int LAYOUT_ITEMGROUPREASON = 34;

  final static int LAYOUT_ITEMIMAGELISTV2 = 35;

  final static int LAYOUT_ITEMORDERACTION = 36;

  final static int LAYOUT_ITEMORDERACTIONRENT = 37;

  final static int LAYOUT_ITEMORDERBOOKFOROTHERINFO = 38;

  final static int LAYOUT_ITEMORDERCANCELREASON = 39;

  final static int LAYOUT_ITEMORDERDETAILBANNER = 40;

  final static int LAYOUT_ITEMORDERDETAILV2 = 41;

  final static int LAYOUT_ITEMORDERINFO = 42;

  final static int LAYOUT_ITEMORDERINFORENT = 43;

  final static int LAYOUT_ITEMORDERINFORENTMORE = 44;

  final static int LAYOUT_ITEMORDERINFORIDE = 45;

  final static int LAYOUT_ITEMORDERINSURANCE = 46;

  final static int LAYOUT_ITEMORDERPACKAGESIZEDETAILS = 47;

  final static int LAYOUT_ITEMORDERPAYMENTDETAIL = 48;

  final static int LAYOUT_ITEMORDERPAYMENTDETAILRENT = 49;

  /**
   * 50 is the last number in the first block: (50 - 1) / 50 = 0. If a layout is inserted before
   * it, the numbers shift, and its case would have to move to the second factory.
   */
  final static int LAYOUT_ITEMORDERSTATUSRENT = 50;

  /**
   * 51 is the first number in the second block: (51 - 1) / 50 = 1, so from here on the cases live
   * in createGroupTwoBinding.
   */
  final static int LAYOUT_ITEMPROCESSVIEW = 51;

  final static int LAYOUT_ITEMRATEDORDERV2 = 52;

  final static int LAYOUT_ITEMRATINGORDER = 53;

  final static int LAYOUT_ITEMREMARKV2 = 54;

  final static int LAYOUT_ITEMREQUESTAHARENT = 55;

  final static int LAYOUT_ITEMREQUESTV2 = 56;

  final static int LAYOUT_ITEMRIDEROUTEHEADERV2 = 57;

  final static int LAYOUT_ITEMROUTEFOOTERV2 = 58;

  final static int LAYOUT_ITEMROUTEHEADERNWV2 = 59;

  final static int LAYOUT_ITEMROUTEHEADERRENT = 60;

  final static int LAYOUT_ITEMROUTEHEADERV2 = 61;

  final static int LAYOUT_ITEMSTOPPOINTINDICATORV2 = 62;

  final static int LAYOUT_ITEMSTOPPOINTINDICATORV2RIDENW = 63;

  final static int LAYOUT_ITEMTIMELINE = 64;

  final static int LAYOUT_ITEMTIPINFO = 65;

  final static int LAYOUT_ITEMTIPMONEY = 66;

  final static int LAYOUT_ITEMTIPORDER = 67;

  final static int LAYOUT_ITEMTRIPRENTALROUTEFOOTER = 68;

  final static int LAYOUT_ITEMVHDEFAULT = 69;

  final static int LAYOUT_LAYOUTAVATARMARKER = 70;

  final static int LAYOUT_LAYOUTORDERDETAILSHEADER = 71;

  final static int LAYOUT_LAYOUTTOASTORDERRATED = 72;

  final static int LAYOUT_NWITEMORDERINFO = 73;

  final static int LAYOUT_NWITEMORDERTITLE = 74;

  final static int LAYOUT_ORDERDETAILPHOTOITEM = 75;

  final static int LAYOUT_PHOTOITEM = 76;

  final static int LAYOUT_RECIPIENTINFOLAYOUTUSER = 77;

  final static int LAYOUT_REQUESTRECYCLERVIEWITEMV2 = 78;

  final static int LAYOUT_ROUTESTOPHEADER = 79;

  final static int LAYOUT_ROUTESTOPITEM = 80;

  final static int LAYOUT_TIPSUCCESSDIALOG = 81;

  /**
   * 82 is the highest local number. It equals the capacity given to layoutIds and to
   * InnerLayoutIdLookup.sKeys, and (82 - 1) / 50 = 1, so methodIndex never goes above 1 with the
   * current table.
   */
  final static int LAYOUT_TOOLBARCENTERTITLE = 82;

  /**
   * Maps an R.layout resource id (the key) to its local number (the value). SparseIntArray.get
   * returns 0 for a key it does not hold, and no layout is numbered 0, so a 0 result reliably
   * means that the layout is not handled by this mapper. The capacity of 82 matches the number of
   * entries, so the array does not grow while it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(82);

  static {
    // SparseIntArray keeps its keys sorted and searches them with a binary search, so the order of
    // these puts affects neither the result nor the lookup speed. Each resource id in R.layout is
    // distinct, so no entry overwrites another.
    layoutIds.put(R.layout.activity_addition_fee, LAYOUT_ACTIVITYADDITIONFEE);
    layoutIds.put(R.layout.activity_cancel_reason, LAYOUT_ACTIVITYCANCELREASON);
    layoutIds.put(R.layout.activity_order_detail_aharent, LAYOUT_ACTIVITYORDERDETAILAHARENT);
    layoutIds.put(R.layout.activity_order_details_v2, LAYOUT_ACTIVITYORDERDETAILSV2);
    layoutIds.put(R.layout.activity_rent_tracking_driver, LAYOUT_ACTIVITYRENTTRACKINGDRIVER);
    layoutIds.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    layoutIds.put(R.layout.activity_safety, LAYOUT_ACTIVITYSAFETY);
    layoutIds.put(R.layout.activity_tip, LAYOUT_ACTIVITYTIP);
    layoutIds.put(R.layout.activity_update_route, LAYOUT_ACTIVITYUPDATEROUTE);
    layoutIds.put(R.layout.bottom_sheet_change_dropoff, LAYOUT_BOTTOMSHEETCHANGEDROPOFF);
    layoutIds.put(R.layout.compose_view, LAYOUT_COMPOSEVIEW);
    layoutIds.put(R.layout.dialog_cancel_order_warning, LAYOUT_DIALOGCANCELORDERWARNING);
    layoutIds.put(R.layout.dialog_closable_confirm, LAYOUT_DIALOGCLOSABLECONFIRM);
    layoutIds.put(R.layout.dialog_complain_app, LAYOUT_DIALOGCOMPLAINAPP);
    layoutIds.put(R.layout.dialog_fee_info, LAYOUT_DIALOGFEEINFO);
    layoutIds.put(R.layout.dialog_input_tip_value, LAYOUT_DIALOGINPUTTIPVALUE);
    layoutIds.put(R.layout.dialog_insurance, LAYOUT_DIALOGINSURANCE);
    layoutIds.put(R.layout.dialog_rate_driver, LAYOUT_DIALOGRATEDRIVER);
    layoutIds.put(R.layout.dialog_rating_app, LAYOUT_DIALOGRATINGAPP);
    layoutIds.put(R.layout.dialog_report_problem, LAYOUT_DIALOGREPORTPROBLEM);
    layoutIds.put(R.layout.dialog_timeline, LAYOUT_DIALOGTIMELINE);
    layoutIds.put(R.layout.eta_marker_v, LAYOUT_ETAMARKERV);
    layoutIds.put(R.layout.item_addition_fee, LAYOUT_ITEMADDITIONFEE);
    layoutIds.put(R.layout.item_addition_fee_description, LAYOUT_ITEMADDITIONFEEDESCRIPTION);
    layoutIds.put(R.layout.item_addition_fee_photo, LAYOUT_ITEMADDITIONFEEPHOTO);
    layoutIds.put(R.layout.item_aura_earned, LAYOUT_ITEMAURAEARNED);
    layoutIds.put(R.layout.item_badge, LAYOUT_ITEMBADGE);
    layoutIds.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    layoutIds.put(R.layout.item_booking_description, LAYOUT_ITEMBOOKINGDESCRIPTION);
    layoutIds.put(R.layout.item_cancel_reason, LAYOUT_ITEMCANCELREASON);
    layoutIds.put(R.layout.item_cancel_reason_header, LAYOUT_ITEMCANCELREASONHEADER);
    layoutIds.put(R.layout.item_driver_info, LAYOUT_ITEMDRIVERINFO);
    layoutIds.put(R.layout.item_driver_info_rent, LAYOUT_ITEMDRIVERINFORENT);
    layoutIds.put(R.layout.item_group_reason, LAYOUT_ITEMGROUPREASON);
    layoutIds.put(R.layout.item_image_list_v2, LAYOUT_ITEMIMAGELISTV2);
    layoutIds.put(R.layout.item_order_action, LAYOUT_ITEMORDERACTION);
    layoutIds.put(R.layout.item_order_action_rent, LAYOUT_ITEMORDERACTIONRENT);
    layoutIds.put(R.layout.item_order_book_for_other_info, LAYOUT_ITEMORDERBOOKFOROTHERINFO);
    layoutIds.put(R.layout.item_order_cancel_reason, LAYOUT_ITEMORDERCANCELREASON);
    layoutIds.put(R.layout.item_order_detail_banner, LAYOUT_ITEMORDERDETAILBANNER);
    layoutIds.put(R.layout.item_order_detail_v2, LAYOUT_ITEMORDERDETAILV2);
    layoutIds.put(R.layout.item_order_info, LAYOUT_ITEMORDERINFO);
    layoutIds.put(R.layout.item_order_info_rent, LAYOUT_ITEMORDERINFORENT);
    layoutIds.put(R.layout.item_order_info_rent_more, LAYOUT_ITEMORDERINFORENTMORE);
    layoutIds.put(R.layout.item_order_info_ride, LAYOUT_ITEMORDERINFORIDE);
    layoutIds.put(R.layout.item_order_insurance, LAYOUT_ITEMORDERINSURANCE);
    layoutIds.put(R.layout.item_order_package_size_details, LAYOUT_ITEMORDERPACKAGESIZEDETAILS);
    layoutIds.put(R.layout.item_order_payment_detail, LAYOUT_ITEMORDERPAYMENTDETAIL);
    layoutIds.put(R.layout.item_order_payment_detail_rent, LAYOUT_ITEMORDERPAYMENTDETAILRENT);
    layoutIds.put(R.layout.item_order_status_rent, LAYOUT_ITEMORDERSTATUSRENT);
    layoutIds.put(R.layout.item_process_view, LAYOUT_ITEMPROCESSVIEW);
    layoutIds.put(R.layout.item_rated_order_v2, LAYOUT_ITEMRATEDORDERV2);
    layoutIds.put(R.layout.item_rating_order, LAYOUT_ITEMRATINGORDER);
    layoutIds.put(R.layout.item_remark_v2, LAYOUT_ITEMREMARKV2);
    layoutIds.put(R.layout.item_request_aharent, LAYOUT_ITEMREQUESTAHARENT);
    layoutIds.put(R.layout.item_request_v2, LAYOUT_ITEMREQUESTV2);
    layoutIds.put(R.layout.item_ride_route_header_v2, LAYOUT_ITEMRIDEROUTEHEADERV2);
    layoutIds.put(R.layout.item_route_footer_v2, LAYOUT_ITEMROUTEFOOTERV2);
    layoutIds.put(R.layout.item_route_header_nw_v2, LAYOUT_ITEMROUTEHEADERNWV2);
    layoutIds.put(R.layout.item_route_header_rent, LAYOUT_ITEMROUTEHEADERRENT);
    layoutIds.put(R.layout.item_route_header_v2, LAYOUT_ITEMROUTEHEADERV2);
    layoutIds.put(R.layout.item_stop_point_indicator_v2, LAYOUT_ITEMSTOPPOINTINDICATORV2);
    layoutIds.put(R.layout.item_stop_point_indicator_v2_ride_nw, LAYOUT_ITEMSTOPPOINTINDICATORV2RIDENW);
    layoutIds.put(R.layout.item_timeline, LAYOUT_ITEMTIMELINE);
    layoutIds.put(R.layout.item_tip_info, LAYOUT_ITEMTIPINFO);
    layoutIds.put(R.layout.item_tip_money, LAYOUT_ITEMTIPMONEY);
    layoutIds.put(R.layout.item_tip_order, LAYOUT_ITEMTIPORDER);
    layoutIds.put(R.layout.item_trip_rental_route_footer, LAYOUT_ITEMTRIPRENTALROUTEFOOTER);
    layoutIds.put(R.layout.item_vh_default, LAYOUT_ITEMVHDEFAULT);
    layoutIds.put(R.layout.layout_avatar_marker, LAYOUT_LAYOUTAVATARMARKER);
    layoutIds.put(R.layout.layout_order_details_header, LAYOUT_LAYOUTORDERDETAILSHEADER);
    layoutIds.put(R.layout.layout_toast_order_rated, LAYOUT_LAYOUTTOASTORDERRATED);
    layoutIds.put(R.layout.nw_item_order_info, LAYOUT_NWITEMORDERINFO);
    layoutIds.put(R.layout.nw_item_order_title, LAYOUT_NWITEMORDERTITLE);
    layoutIds.put(R.layout.order_detail_photo_item, LAYOUT_ORDERDETAILPHOTOITEM);
    layoutIds.put(R.layout.photo_item, LAYOUT_PHOTOITEM);
    layoutIds.put(R.layout.recipient_info_layout_user, LAYOUT_RECIPIENTINFOLAYOUTUSER);
    layoutIds.put(R.layout.request_recycler_view_item_v2, LAYOUT_REQUESTRECYCLERVIEWITEMV2);
    layoutIds.put(R.layout.route_stop_header, LAYOUT_ROUTESTOPHEADER);
    layoutIds.put(R.layout.route_stop_item, LAYOUT_ROUTESTOPITEM);
    layoutIds.put(R.layout.tip_success_dialog, LAYOUT_TIPSUCCESSDIALOG);
    // This is the last entry. A layout added to the module needs a put here, a new constant, a
    // case in the matching factory, and a tag key in InnerLayoutIdLookup. If any one of these is
    // missing, that layout gets no binding or no reverse lookup.
    layoutIds.put(R.layout.toolbar_center_title, LAYOUT_TOOLBARCENTERTITLE);
  }

  /**
   * Returns a new list on each call, holding three mappers: the library's base-adapters mapper and
   * the mappers of two other modules. This class does not consult them itself. It only reports
   * them, so that layouts missing from layoutIds can be resolved through those mappers rather than
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the number of add calls below, so the backing array is never
    // resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrefen.library.DataBinderMapperImpl());
    result.add(new com.garrefen.userwidget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout that has a single root view. The layoutId parameter is an
   * R.layout resource id, not a local number. The result is null when the layout is not in
   * layoutIds. The method throws when the root has no tag, and the chosen factory throws when the
   * tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, because of SparseIntArray's default value, and not an
    // exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The guard lets layouts from other modules drop through to the null return, which tells the
    // caller that this mapper does not know them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has a null tag is treated as an error and not as an unknown
      // layout. Returning null here would hide the problem, because a caller could not tell it
      // apart from a layout that belongs to another module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: local number 23 gives (23 - 1) / 50 = 0, so group one handles it; 51 gives
      // 50 / 50 = 1, so group two; 82 gives 81 / 50 = 1, so group two. No case exists for an index
      // of 2, so a table with more than 100 layouts would need a third factory and a third case
      // here, or such layouts would silently return null.
      switch(methodIndex) {
        case 0: {
          return createGroupOneBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createGroupTwoBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and also if methodIndex ever falls outside 0–1.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Every case either returns a new binding or throws, so control
   * never falls through into the next case. The binding classes are picked one by one and do not
   * always follow the layout's name, so the pairing in each case is the only record of which class
   * wraps which layout.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // All case labels are compile-time constants from the fields above, which is why they can
    // appear as switch labels. Changing a field to a non-final value would stop this from
    // compiling.
    switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYADDITIONFEE:
                // equals is called on the literal and not on tag, so a tag of any type is
                // accepted: a non-String tag simply fails to match and leads to the exception
                // below, without a ClassCastException.
                if ("layout/activity_addition_fee_0".equals(tag)) {
                    return new FeeActivityBindingImpl(component, view);
                }
                // The message concatenates the tag through String.valueOf, so a tag of any type
                // appears in the message through its toString.
                throw new IllegalArgumentException("The tag for activity_addition_fee is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYCANCELREASON:
                if ("layout/activity_cancel_reason_0".equals(tag)) {
                    return new CancelOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cancel_reason is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYORDERDETAILAHARENT:
                if ("layout/activity_order_detail_aharent_0".equals(tag)) {
                    return new ActivityOrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_detail_aharent is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYORDERDETAILSV2:
                if ("layout/activity_order_details_v2_0".equals(tag)) {
                    return new ActivityOrderDetailsV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_details_v2 is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYRENTTRACKINGDRIVER:
                if ("layout/activity_rent_tracking_driver_0".equals(tag)) {
                    // Constructs RentalSupplierBinding here, a class name without the Impl suffix
                    // that most neighbouring cases use. The constructor is called in the same way,
                    // with the component and the root view.
                    return new RentalSupplierBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_tracking_driver is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYREPORT:
                if ("layout/activity_report_0".equals(tag)) {
                    return new SendCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYSAFETY:
                if ("layout/activity_safety_0".equals(tag)) {
                    // The activity_safety layout is wrapped by ToolbarMenuBindingImpl. The class
                    // name does not come from the layout name, so renaming either the layout or
                    // the class means editing this case and the tag string together.
                    return new ToolbarMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_safety is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTIP:
                if ("layout/activity_tip_0".equals(tag)) {
                    return new ActivityTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tip is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYUPDATEROUTE:
                if ("layout/activity_update_route_0".equals(tag)) {
                    return new UpdateRouteActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_route is invalid. Received: " + tag);
            case  LAYOUT_BOTTOMSHEETCHANGEDROPOFF:
                if ("layout/bottom_sheet_change_dropoff_0".equals(tag)) {
                    // The bottom-sheet layout for changing the drop-off is bound to
                    // OrderRouteBinding. Code that inflates bottom_sheet_change_dropoff therefore
                    // receives that type from this mapper.
                    return new OrderRouteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_change_dropoff is invalid. Received: " + tag);
            case  LAYOUT_COMPOSEVIEW:
                if ("layout/compose_view_0".equals(tag)) {
                    return new ComposeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for compose_view is invalid. Received: " + tag);
            case  LAYOUT_DIALOGCANCELORDERWARNING:
                if ("layout/dialog_cancel_order_warning_0".equals(tag)) {
                    return new DialogCancelOrderWarningBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cancel_order_warning is invalid. Received: " + tag);
            case  LAYOUT_DIALOGCLOSABLECONFIRM:
                if ("layout/dialog_closable_confirm_0".equals(tag)) {
                    return new DialogClosableConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_closable_confirm is invalid. Received: " + tag);
            case  LAYOUT_DIALOGCOMPLAINAPP:
                if ("layout/dialog_complain_app_0".equals(tag)) {
                    // dialog_complain_app is bound to ComplainEditBindingImpl. Only the tag
                    // string, and not the class name, ties the two together.
                    return new ComplainEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_complain_app is invalid. Received: " + tag);
            case  LAYOUT_DIALOGFEEINFO:
                if ("layout/dialog_fee_info_0".equals(tag)) {
                    // dialog_fee_info is bound to DialogTitleBindingImpl, which is another pairing
                    // that does not follow the layout name.
                    return new DialogTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fee_info is invalid. Received: " + tag);
            case  LAYOUT_DIALOGINPUTTIPVALUE:
                if ("layout/dialog_input_tip_value_0".equals(tag)) {
                    return new DialogInputTipValueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_input_tip_value is invalid. Received: " + tag);
            case  LAYOUT_DIALOGINSURANCE:
                if ("layout/dialog_insurance_0".equals(tag)) {
                    // dialog_insurance is bound to CertificateDialogBindingImpl.
                    return new CertificateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_insurance is invalid. Received: " + tag);
            case  LAYOUT_DIALOGRATEDRIVER:
                if ("layout/dialog_rate_driver_0".equals(tag)) {
                    return new RateDriverDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_driver is invalid. Received: " + tag);
            case  LAYOUT_DIALOGRATINGAPP:
                if ("layout/dialog_rating_app_0".equals(tag)) {
                    return new DialogRatingAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rating_app is invalid. Received: " + tag);
            case  LAYOUT_DIALOGREPORTPROBLEM:
                if ("layout/dialog_report_problem_0".equals(tag)) {
                    return new DialogReportProblemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_report_problem is invalid. Received: " + tag);
            case  LAYOUT_DIALOGTIMELINE:
                if ("layout/dialog_timeline_0".equals(tag)) {
                    // dialog_timeline is bound to DeliveryProofBindingImpl. The separate
                    // item_timeline layout in group two uses TimelineStepBindingImpl instead.
                    return new DeliveryProofBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_timeline is invalid. Received: " + tag);
            case  LAYOUT_ETAMARKERV:
                if ("layout/eta_marker_v_0".equals(tag)) {
                    return new EtaMarkerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for eta_marker_v is invalid. Received: " + tag);
            case  LAYOUT_ITEMADDITIONFEE:
                if ("layout/item_addition_fee_0".equals(tag)) {
                    // item_addition_fee is bound to OrderFeeDetailBinding. The neighbouring
                    // item_addition_fee_description and item_addition_fee_photo each get their own
                    // class.
                    return new OrderFeeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_addition_fee is invalid. Received: " + tag);
            case  LAYOUT_ITEMADDITIONFEEDESCRIPTION:
                if ("layout/item_addition_fee_description_0".equals(tag)) {
                    return new AdditionFeeDescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_addition_fee_description is invalid. Received: " + tag);
            case  LAYOUT_ITEMADDITIONFEEPHOTO:
                if ("layout/item_addition_fee_photo_0".equals(tag)) {
                    return new ItemAdditionFeePhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_addition_fee_photo is invalid. Received: " + tag);
            case  LAYOUT_ITEMAURAEARNED:
                if ("layout/item_aura_earned_0".equals(tag)) {
                    return new ItemAuraEarnedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_aura_earned is invalid. Received: " + tag);
            case  LAYOUT_ITEMBADGE:
                if ("layout/item_badge_0".equals(tag)) {
                    return new ItemBadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
            case  LAYOUT_ITEMBANNER:
                if ("layout/item_banner_0".equals(tag)) {
                    return new ItemBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            case  LAYOUT_ITEMBOOKINGDESCRIPTION:
                if ("layout/item_booking_description_0".equals(tag)) {
                    return new ItemBookingDescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_description is invalid. Received: " + tag);
            case  LAYOUT_ITEMCANCELREASON:
                if ("layout/item_cancel_reason_0".equals(tag)) {
                    return new ReasonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
            case  LAYOUT_ITEMCANCELREASONHEADER:
                if ("layout/item_cancel_reason_header_0".equals(tag)) {
                    return new CancelReasonHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cancel_reason_header is invalid. Received: " + tag);
            case  LAYOUT_ITEMDRIVERINFO:
                if ("layout/item_driver_info_0".equals(tag)) {
                    return new DriverInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_driver_info is invalid. Received: " + tag);
            case  LAYOUT_ITEMDRIVERINFORENT:
                if ("layout/item_driver_info_rent_0".equals(tag)) {
                    // item_driver_info_rent is bound to DriverFindingBindingImpl and not to
                    // DriverInfoBindingImpl, which the case above uses for item_driver_info.
                    return new DriverFindingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_driver_info_rent is invalid. Received: " + tag);
            case  LAYOUT_ITEMGROUPREASON:
                if ("layout/item_group_reason_0".equals(tag)) {
                    return new GroupReasonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_group_reason is invalid. Received: " + tag);
            case  LAYOUT_ITEMIMAGELISTV2:
                if ("layout/item_image_list_v2_0".equals(tag)) {
                    return new ImageListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_image_list_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERACTION:
                if ("layout/item_order_action_0".equals(tag)) {
                    // item_order_action is bound to ReportDriverPerfBinding, while the rent
                    // variant below uses OrderActionRentBindingImpl.
                    return new ReportDriverPerfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_action is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERACTIONRENT:
                if ("layout/item_order_action_rent_0".equals(tag)) {
                    return new OrderActionRentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_action_rent is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERBOOKFOROTHERINFO:
                if ("layout/item_order_book_for_other_info_0".equals(tag)) {
                    return new ItemOrderBookForOtherInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_book_for_other_info is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERCANCELREASON:
                if ("layout/item_order_cancel_reason_0".equals(tag)) {
                    return new ItemOrderCancelReasonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_cancel_reason is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERDETAILBANNER:
                if ("layout/item_order_detail_banner_0".equals(tag)) {
                    return new OrderDetailBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_detail_banner is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERDETAILV2:
                if ("layout/item_order_detail_v2_0".equals(tag)) {
                    return new ItemOrderDetailV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_detail_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERINFO:
                if ("layout/item_order_info_0".equals(tag)) {
                    return new ItemOrderInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_info is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERINFORENT:
                if ("layout/item_order_info_rent_0".equals(tag)) {
                    return new OrderInfoRentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_info_rent is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERINFORENTMORE:
                if ("layout/item_order_info_rent_more_0".equals(tag)) {
                    // item_order_info_rent_more is bound to LinearContentBinding.
                    return new LinearContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_info_rent_more is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERINFORIDE:
                if ("layout/item_order_info_ride_0".equals(tag)) {
                    return new RideOrderInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_info_ride is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERINSURANCE:
                if ("layout/item_order_insurance_0".equals(tag)) {
                    return new ItemOrderInsuranceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_insurance is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERPACKAGESIZEDETAILS:
                if ("layout/item_order_package_size_details_0".equals(tag)) {
                    return new PackageSizeDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_package_size_details is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERPAYMENTDETAIL:
                if ("layout/item_order_payment_detail_0".equals(tag)) {
                    return new OrderPaymentDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_payment_detail is invalid. Received: " + tag);
            case  LAYOUT_ITEMORDERPAYMENTDETAILRENT:
                if ("layout/item_order_payment_detail_rent_0".equals(tag)) {
                    // item_order_payment_detail_rent is bound to PaymentBinding, which differs
                    // from OrderPaymentDetailBindingImpl in the case just above.
                    return new PaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_payment_detail_rent is invalid. Received: " + tag);
            // This is number 50, the last case of this factory. Number 51 onward is handled in
            // createGroupTwoBinding, even though each of those constants would be a legal label
            // here too.
            case  LAYOUT_ITEMORDERSTATUSRENT:
                if ("layout/item_order_status_rent_0".equals(tag)) {
                    return new OrderStatusRentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_status_rent is invalid. Received: " + tag);
        }
        // Reached only if a number outside 1–50 is passed in, which getDataBinder never does,
        // because it chooses this method only when (n - 1) / 50 is 0.
        return null;
  }

  /**
   * Handles local numbers 51 to 82, with the same contract as createGroupOneBinding: it returns a
   * binding on a tag match and throws IllegalArgumentException on a mismatch. The layouts are
   * split across two methods, and a case can only be reached through the method that
   * getDataBinder's division selects.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
            // This is number 51, the first case in this factory. Its tag must be
            // "layout/item_process_view_0", exactly as registered in InnerLayoutIdLookup.
            case  LAYOUT_ITEMPROCESSVIEW:
                if ("layout/item_process_view_0".equals(tag)) {
                    return new ItemProcessViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_process_view is invalid. Received: " + tag);
            case  LAYOUT_ITEMRATEDORDERV2:
                if ("layout/item_rated_order_v2_0".equals(tag)) {
                    return new ItemRatedOrderV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rated_order_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMRATINGORDER:
                if ("layout/item_rating_order_0".equals(tag)) {
                    // item_rating_order is bound to DriverRateBindingImpl, while
                    // item_rated_order_v2 above has its own class.
                    return new DriverRateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rating_order is invalid. Received: " + tag);
            case  LAYOUT_ITEMREMARKV2:
                if ("layout/item_remark_v2_0".equals(tag)) {
                    // item_remark_v2 is bound to RemarkHeaderBindingImpl.
                    return new RemarkHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_remark_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMREQUESTAHARENT:
                if ("layout/item_request_aharent_0".equals(tag)) {
                    // item_request_aharent is bound to ItemRequestBindingImpl, and item_request_v2
                    // below uses ItemRequestV2BindingImpl. They are two distinct classes for two
                    // distinct tags.
                    return new ItemRequestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_request_aharent is invalid. Received: " + tag);
            case  LAYOUT_ITEMREQUESTV2:
                if ("layout/item_request_v2_0".equals(tag)) {
                    return new ItemRequestV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_request_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMRIDEROUTEHEADERV2:
                if ("layout/item_ride_route_header_v2_0".equals(tag)) {
                    return new RideRouteHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ride_route_header_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMROUTEFOOTERV2:
                if ("layout/item_route_footer_v2_0".equals(tag)) {
                    // item_route_footer_v2 is bound to MoreItemBindingImpl.
                    return new MoreItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_route_footer_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMROUTEHEADERNWV2:
                if ("layout/item_route_header_nw_v2_0".equals(tag)) {
                    return new RouteHeaderNwBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_route_header_nw_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMROUTEHEADERRENT:
                if ("layout/item_route_header_rent_0".equals(tag)) {
                    return new RouteHeaderRentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_route_header_rent is invalid. Received: " + tag);
            case  LAYOUT_ITEMROUTEHEADERV2:
                if ("layout/item_route_header_v2_0".equals(tag)) {
                    // item_route_header_v2 is bound to RouteHeaderBindingImpl. The ride, nw and
                    // rent header variants nearby each map to a separate class.
                    return new RouteHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_route_header_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMSTOPPOINTINDICATORV2:
                if ("layout/item_stop_point_indicator_v2_0".equals(tag)) {
                    return new StopPointIndicatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_stop_point_indicator_v2 is invalid. Received: " + tag);
            case  LAYOUT_ITEMSTOPPOINTINDICATORV2RIDENW:
                if ("layout/item_stop_point_indicator_v2_ride_nw_0".equals(tag)) {
                    return new StopPointIndicatorRideNwBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_stop_point_indicator_v2_ride_nw is invalid. Received: " + tag);
            case  LAYOUT_ITEMTIMELINE:
                if ("layout/item_timeline_0".equals(tag)) {
                    return new TimelineStepBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
            case  LAYOUT_ITEMTIPINFO:
                if ("layout/item_tip_info_0".equals(tag)) {
                    return new ItemTipInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tip_info is invalid. Received: " + tag);
            case  LAYOUT_ITEMTIPMONEY:
                if ("layout/item_tip_money_0".equals(tag)) {
                    return new ItemTipMoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tip_money is invalid. Received: " + tag);
            case  LAYOUT_ITEMTIPORDER:
                if ("layout/item_tip_order_0".equals(tag)) {
                    return new ItemTipOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tip_order is invalid. Received: " + tag);
            case  LAYOUT_ITEMTRIPRENTALROUTEFOOTER:
                if ("layout/item_trip_rental_route_footer_0".equals(tag)) {
                    // item_trip_rental_route_footer is bound to AddRouteStopBindingImpl.
                    return new AddRouteStopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_trip_rental_route_footer is invalid. Received: " + tag);
            case  LAYOUT_ITEMVHDEFAULT:
                if ("layout/item_vh_default_0".equals(tag)) {
                    // item_vh_default is bound to FrameContainerBinding.
                    return new FrameContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vh_default is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTAVATARMARKER:
                if ("layout/layout_avatar_marker_0".equals(tag)) {
                    // layout_avatar_marker is bound to AvatarBinding.
                    return new AvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_avatar_marker is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTORDERDETAILSHEADER:
                if ("layout/layout_order_details_header_0".equals(tag)) {
                    return new OrderDetailsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_order_details_header is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTTOASTORDERRATED:
                if ("layout/layout_toast_order_rated_0".equals(tag)) {
                    // layout_toast_order_rated is bound to RatedMessageBindingImpl.
                    return new RatedMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toast_order_rated is invalid. Received: " + tag);
            case  LAYOUT_NWITEMORDERINFO:
                if ("layout/nw_item_order_info_0".equals(tag)) {
                    return new OrderInfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nw_item_order_info is invalid. Received: " + tag);
            case  LAYOUT_NWITEMORDERTITLE:
                if ("layout/nw_item_order_title_0".equals(tag)) {
                    return new OrderTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nw_item_order_title is invalid. Received: " + tag);
            case  LAYOUT_ORDERDETAILPHOTOITEM:
                if ("layout/order_detail_photo_item_0".equals(tag)) {
                    return new OrderDetailPhotoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for order_detail_photo_item is invalid. Received: " + tag);
            case  LAYOUT_PHOTOITEM:
                if ("layout/photo_item_0".equals(tag)) {
                    // photo_item is bound to ImageProgressBindingImpl, while
                    // order_detail_photo_item just above uses OrderDetailPhotoItemBindingImpl. The
                    // two photo layouts have different binding types.
                    return new ImageProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
            case  LAYOUT_RECIPIENTINFOLAYOUTUSER:
                if ("layout/recipient_info_layout_user_0".equals(tag)) {
                    return new RecipientInfoLayoutUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recipient_info_layout_user is invalid. Received: " + tag);
            case  LAYOUT_REQUESTRECYCLERVIEWITEMV2:
                if ("layout/request_recycler_view_item_v2_0".equals(tag)) {
                    // request_recycler_view_item_v2 is bound to ItemRequestDetailBindingImpl.
                    return new ItemRequestDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for request_recycler_view_item_v2 is invalid. Received: " + tag);
            case  LAYOUT_ROUTESTOPHEADER:
                if ("layout/route_stop_header_0".equals(tag)) {
                    // route_stop_header is bound to SingleLayoutBindingImpl.
                    return new SingleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for route_stop_header is invalid. Received: " + tag);
            case  LAYOUT_ROUTESTOPITEM:
                if ("layout/route_stop_item_0".equals(tag)) {
                    return new RouteItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for route_stop_item is invalid. Received: " + tag);
            case  LAYOUT_TIPSUCCESSDIALOG:
                if ("layout/tip_success_dialog_0".equals(tag)) {
                    // tip_success_dialog is bound to CloseButtonBindingImpl.
                    return new CloseButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tip_success_dialog is invalid. Received: " + tag);
            case  LAYOUT_TOOLBARCENTERTITLE:
                if ("layout/toolbar_center_title_0".equals(tag)) {
                    // This is number 82, the last layout in the table. toolbar_center_title is
                    // bound to ToolbarBinding.
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_center_title is invalid. Received: " + tag);
        }
        // Reached only for numbers outside 51–82, which getDataBinder does not pass here.
        return null;
  }

  /**
   * The overload for a layout that inflates to several root views. A null or empty array returns
   * null, and only views[0] is checked for a tag. For a layout this mapper knows, a missing tag
   * throws. Every other path returns null, so no layout in this table yields a binding through
   * this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The array is checked before views[0] is read, which avoids an ArrayIndexOutOfBoundsException
    // on an empty array and a NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: an unknown resource id gives 0, so the tag
    // check is skipped for layouts from other modules.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout resource id, for example
   * "layout/item_badge_0" gives R.layout.item_badge. The result is 0 for a null or unregistered
   * tag, the same "not found" value that SparseIntArray uses for layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched. HashMap would accept a null key, but this
    // returns 0 right away.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, so the JVM builds its map here, on the
    // first call, and not when this outer class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because returning the Integer directly as an int would
    // unbox it and throw a NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property index into its name, for example 0 gives "_all" and 75 gives "item".
   * An index outside 0–125 is not in the table, and SparseArray.get returns null for it, so
   * callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A static nested holder, so its table is built when sKeys is first read, through
   * convertBrIdToString, and not when the outer mapper is created. Keys 0 to 125 are contiguous,
   * and the capacity of 126 matches that count, so the array does not grow.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(126);

    static {
      // Index 0 is "_all", and after it the property names follow in alphabetical order. The
      // numbers are positions in this list, so inserting a name in the middle renumbers every
      // later entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "address");
      sKeys.put(3, "banHour");
      sKeys.put(4, "bannerRes");
      sKeys.put(5, "bannerUrl");
      sKeys.put(6, "benefitUrl");
      sKeys.put(7, "body");
      sKeys.put(8, "bodySpan");
      sKeys.put(9, "buttonLabel");
      sKeys.put(10, "canAddStopPoint");
      sKeys.put(11, "canChat");
      sKeys.put(12, "canDelete");
      sKeys.put(13, "canOptimizeRoute");
      sKeys.put(14, "collapsePercent");
      sKeys.put(15, "corporateCount");
      sKeys.put(16, "curStopPointCount");
      sKeys.put(17, "currency");
      sKeys.put(18, "currencySymbol");
      sKeys.put(19, "currentServiceEstimateFee");
      sKeys.put(20, "d2dPrice");
      sKeys.put(21, "d2dRequest");
      sKeys.put(22, "description");
      sKeys.put(23, "dialog");
      sKeys.put(24, "enableAddNew");
      sKeys.put(25, "enableBookOrder");
      sKeys.put(26, "enableButton");
      sKeys.put(27, "enableChangeMethod");
      sKeys.put(28, "errorCode");
      sKeys.put(29, "errorMsg");
      sKeys.put(30, "estPrice");
      sKeys.put(31, "expiredTime");
      sKeys.put(32, "fee");
      sKeys.put(33, "fragment");
      sKeys.put(34, "groupName");
      sKeys.put(35, "hasBanner");
      sKeys.put(36, "hasDraft");
      sKeys.put(37, "hasInputItemValue");
      sKeys.put(38, "icPlaceRes");
      sKeys.put(39, "iconRes");
      sKeys.put(40, "iconUrl");
      sKeys.put(41, "imageUrl");
      sKeys.put(42, "inBanHour");
      sKeys.put(43, "index");
      sKeys.put(44, "insuranceFee");
      sKeys.put(45, "insuranceRequest");
      sKeys.put(46, "isBanHour");
      sKeys.put(47, "isBanHourExpand");
      sKeys.put(48, "isCodExpand");
      sKeys.put(49, "isCompleted");
      sKeys.put(50, "isConfirmChange");
      sKeys.put(51, "isEmptyVehicle");
      sKeys.put(52, "isEnableAdd");
      sKeys.put(53, "isEnableConfirm");
      sKeys.put(54, "isEnoughBalance");
      sKeys.put(55, "isExpand");
      sKeys.put(56, "isInBanHour");
      sKeys.put(57, "isLoadingService");
      sKeys.put(58, "isNewTruck");
      sKeys.put(59, "isPackageSizeValidForBike");
      sKeys.put(60, "isPricingExpand");
      sKeys.put(61, "isRefund");
      sKeys.put(62, "isRequireItemDetails");
      sKeys.put(63, "isRide");
      sKeys.put(64, "isScheduleExceeded");
      sKeys.put(65, "isSelected");
      sKeys.put(66, "isSender");
      sKeys.put(67, "isServiceNotAvailable");
      sKeys.put(68, "isServiceNotSupport");
      sKeys.put(69, "isShowAdd");
      sKeys.put(70, "isShowRemove");
      sKeys.put(71, "isShowSurgePrice");
      sKeys.put(72, "isShowSurgeRaise");
      sKeys.put(73, "isVehicleSelected");
      sKeys.put(74, "isViewOnly");
      // "item" sits at index 75. Properties with the same spelling share one index no matter which
      // binding class uses them, because this table has one entry per name.
      sKeys.put(75, "item");
      sKeys.put(76, "itemDetail");
      sKeys.put(77, "itemDetails");
      sKeys.put(78, "maxStopPoint");
      sKeys.put(79, "name");
      sKeys.put(80, "negativeLabel");
      sKeys.put(81, "orderTime");
      sKeys.put(82, "payment");
      sKeys.put(83, "paymentDetail");
      sKeys.put(84, "place");
      sKeys.put(85, "positiveLabel");
      sKeys.put(86, "price");
      sKeys.put(87, "priceSpan");
      sKeys.put(88, "promoCode");
      sKeys.put(89, "promoCount");
      sKeys.put(90, "provider");
      sKeys.put(91, "puPoint");
      sKeys.put(92, "quantity");
      sKeys.put(93, "remainingCount");
      sKeys.put(94, "remarkText");
      sKeys.put(95, "routeDistance");
      sKeys.put(96, "routeStop");
      sKeys.put(97, "sameDayCount");
      sKeys.put(98, "selectedService");
      sKeys.put(99, "service");
      sKeys.put(100, "showBanHourView");
      sKeys.put(101, "showDraftTooltip");
      sKeys.put(102, "showScrollDownButton");
      sKeys.put(103, "showSurgeRaise");
      sKeys.put(104, "specialRequestCount");
      sKeys.put(105, "stopPointCount");
      sKeys.put(106, "stopPointIndex");
      sKeys.put(107, "supplier");
      sKeys.put(108, "timeFrame");
      sKeys.put(109, "timeFrameCount");
      sKeys.put(110, "title");
      sKeys.put(111, "totalService");
      sKeys.put(112, "totalStopPoint");
      sKeys.put(113, "unreadMsgCount");
      sKeys.put(114, "url");
      sKeys.put(115, "useLightToolbar");
      sKeys.put(116, "userInfo");
      sKeys.put(117, "vehicle");
      sKeys.put(118, "vehicleDTO");
      sKeys.put(119, "vehicleIcon");
      sKeys.put(120, "vehicleInfo");
      sKeys.put(121, "vehicleName");
      sKeys.put(122, "vehicleWarningMsg");
      sKeys.put(123, "viewModel");
      sKeys.put(124, "voucherIcon");
      // This is index 125, the highest key. Any index above it resolves to null in
      // convertBrIdToString.
      sKeys.put(125, "voucherUrl");
    }
  }

  /**
   * Also a lazily loaded holder, first read in getLayoutId. It is the inverse of layoutIds
   * composed with the tag strings: it maps each tag to its R.layout id. With 82 entries and a
   * requested capacity of 82, HashMap sizes its table to 128 slots with a resize threshold of 96
   * (128 × 0.75), so the 82 puts below never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Each key must be identical to the literal that the matching factory case compares against.
      // If the two disagree, getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_addition_fee_0", com.garrefen.userpostbooking.R.layout.activity_addition_fee);
      sKeys.put("layout/activity_cancel_reason_0", com.garrefen.userpostbooking.R.layout.activity_cancel_reason);
      sKeys.put("layout/activity_order_detail_aharent_0", com.garrefen.userpostbooking.R.layout.activity_order_detail_aharent);
      sKeys.put("layout/activity_order_details_v2_0", com.garrefen.userpostbooking.R.layout.activity_order_details_v2);
      sKeys.put("layout/activity_rent_tracking_driver_0", com.garrefen.userpostbooking.R.layout.activity_rent_tracking_driver);
      sKeys.put("layout/activity_report_0", com.garrefen.userpostbooking.R.layout.activity_report);
      sKeys.put("layout/activity_safety_0", com.garrefen.userpostbooking.R.layout.activity_safety);
      sKeys.put("layout/activity_tip_0", com.garrefen.userpostbooking.R.layout.activity_tip);
      sKeys.put("layout/activity_update_route_0", com.garrefen.userpostbooking.R.layout.activity_update_route);
      sKeys.put("layout/bottom_sheet_change_dropoff_0", com.garrefen.userpostbooking.R.layout.bottom_sheet_change_dropoff);
      sKeys.put("layout/compose_view_0", com.garrefen.userpostbooking.R.layout.compose_view);
      sKeys.put("layout/dialog_cancel_order_warning_0", com.garrefen.userpostbooking.R.layout.dialog_cancel_order_warning);
      sKeys.put("layout/dialog_closable_confirm_0", com.garrefen.userpostbooking.R.layout.dialog_closable_confirm);
      sKeys.put("layout/dialog_complain_app_0", com.garrefen.userpostbooking.R.layout.dialog_complain_app);
      sKeys.put("layout/dialog_fee_info_0", com.garrefen.userpostbooking.R.layout.dialog_fee_info);
      sKeys.put("layout/dialog_input_tip_value_0", com.garrefen.userpostbooking.R.layout.dialog_input_tip_value);
      sKeys.put("layout/dialog_insurance_0", com.garrefen.userpostbooking.R.layout.dialog_insurance);
      sKeys.put("layout/dialog_rate_driver_0", com.garrefen.userpostbooking.R.layout.dialog_rate_driver);
      sKeys.put("layout/dialog_rating_app_0", com.garrefen.userpostbooking.R.layout.dialog_rating_app);
      sKeys.put("layout/dialog_report_problem_0", com.garrefen.userpostbooking.R.layout.dialog_report_problem);
      sKeys.put("layout/dialog_timeline_0", com.garrefen.userpostbooking.R.layout.dialog_timeline);
      sKeys.put("layout/eta_marker_v_0", com.garrefen.userpostbooking.R.layout.eta_marker_v);
      sKeys.put("layout/item_addition_fee_0", com.garrefen.userpostbooking.R.layout.item_addition_fee);
      sKeys.put("layout/item_addition_fee_description_0", com.garrefen.userpostbooking.R.layout.item_addition_fee_description);
      sKeys.put("layout/item_addition_fee_photo_0", com.garrefen.userpostbooking.R.layout.item_addition_fee_photo);
      sKeys.put("layout/item_aura_earned_0", com.garrefen.userpostbooking.R.layout.item_aura_earned);
      sKeys.put("layout/item_badge_0", com.garrefen.userpostbooking.R.layout.item_badge);
      sKeys.put("layout/item_banner_0", com.garrefen.userpostbooking.R.layout.item_banner);
      sKeys.put("layout/item_booking_description_0", com.garrefen.userpostbooking.R.layout.item_booking_description);
      sKeys.put("layout/item_cancel_reason_0", com.garrefen.userpostbooking.R.layout.item_cancel_reason);
      sKeys.put("layout/item_cancel_reason_header_0", com.garrefen.userpostbooking.R.layout.item_cancel_reason_header);
      sKeys.put("layout/item_driver_info_0", com.garrefen.userpostbooking.R.layout.item_driver_info);
      sKeys.put("layout/item_driver_info_rent_0", com.garrefen.userpostbooking.R.layout.item_driver_info_rent);
      sKeys.put("layout/item_group_reason_0", com.garrefen.userpostbooking.R.layout.item_group_reason);
      sKeys.put("layout/item_image_list_v2_0", com.garrefen.userpostbooking.R.layout.item_image_list_v2);
      sKeys.put("layout/item_order_action_0", com.garrefen.userpostbooking.R.layout.item_order_action);
      sKeys.put("layout/item_order_action_rent_0", com.garrefen.userpostbooking.R.layout.item_order_action_rent);
      sKeys.put("layout/item_order_book_for_other_info_0", com.garrefen.userpostbooking.R.layout.item_order_book_for_other_info);
      sKeys.put("layout/item_order_cancel_reason_0", com.garrefen.userpostbooking.R.layout.item_order_cancel_reason);
      sKeys.put("layout/item_order_detail_banner_0", com.garrefen.userpostbooking.R.layout.item_order_detail_banner);
      sKeys.put("layout/item_order_detail_v2_0", com.garrefen.userpostbooking.R.layout.item_order_detail_v2);
      sKeys.put("layout/item_order_info_0", com.garrefen.userpostbooking.R.layout.item_order_info);
      sKeys.put("layout/item_order_info_rent_0", com.garrefen.userpostbooking.R.layout.item_order_info_rent);
      sKeys.put("layout/item_order_info_rent_more_0", com.garrefen.userpostbooking.R.layout.item_order_info_rent_more);
      sKeys.put("layout/item_order_info_ride_0", com.garrefen.userpostbooking.R.layout.item_order_info_ride);
      sKeys.put("layout/item_order_insurance_0", com.garrefen.userpostbooking.R.layout.item_order_insurance);
      sKeys.put("layout/item_order_package_size_details_0", com.garrefen.userpostbooking.R.layout.item_order_package_size_details);
      sKeys.put("layout/item_order_payment_detail_0", com.garrefen.userpostbooking.R.layout.item_order_payment_detail);
      sKeys.put("layout/item_order_payment_detail_rent_0", com.garrefen.userpostbooking.R.layout.item_order_payment_detail_rent);
      // This is the tag for local number 50. The map itself has no notion of the two groups and
      // stores every tag in one flat table.
      sKeys.put("layout/item_order_status_rent_0", com.garrefen.userpostbooking.R.layout.item_order_status_rent);
      sKeys.put("layout/item_process_view_0", com.garrefen.userpostbooking.R.layout.item_process_view);
      sKeys.put("layout/item_rated_order_v2_0", com.garrefen.userpostbooking.R.layout.item_rated_order_v2);
      sKeys.put("layout/item_rating_order_0", com.garrefen.userpostbooking.R.layout.item_rating_order);
      sKeys.put("layout/item_remark_v2_0", com.garrefen.userpostbooking.R.layout.item_remark_v2);
      sKeys.put("layout/item_request_aharent_0", com.garrefen.userpostbooking.R.layout.item_request_aharent);
      sKeys.put("layout/item_request_v2_0", com.garrefen.userpostbooking.R.layout.item_request_v2);
      sKeys.put("layout/item_ride_route_header_v2_0", com.garrefen.userpostbooking.R.layout.item_ride_route_header_v2);
      sKeys.put("layout/item_route_footer_v2_0", com.garrefen.userpostbooking.R.layout.item_route_footer_v2);
      sKeys.put("layout/item_route_header_nw_v2_0", com.garrefen.userpostbooking.R.layout.item_route_header_nw_v2);
      sKeys.put("layout/item_route_header_rent_0", com.garrefen.userpostbooking.R.layout.item_route_header_rent);
      sKeys.put("layout/item_route_header_v2_0", com.garrefen.userpostbooking.R.layout.item_route_header_v2);
      sKeys.put("layout/item_stop_point_indicator_v2_0", com.garrefen.userpostbooking.R.layout.item_stop_point_indicator_v2);
      sKeys.put("layout/item_stop_point_indicator_v2_ride_nw_0", com.garrefen.userpostbooking.R.layout.item_stop_point_indicator_v2_ride_nw);
      sKeys.put("layout/item_timeline_0", com.garrefen.userpostbooking.R.layout.item_timeline);
      sKeys.put("layout/item_tip_info_0", com.garrefen.userpostbooking.R.layout.item_tip_info);
      sKeys.put("layout/item_tip_money_0", com.garrefen.userpostbooking.R.layout.item_tip_money);
      sKeys.put("layout/item_tip_order_0", com.garrefen.userpostbooking.R.layout.item_tip_order);
      sKeys.put("layout/item_trip_rental_route_footer_0", com.garrefen.userpostbooking.R.layout.item_trip_rental_route_footer);
      sKeys.put("layout/item_vh_default_0", com.garrefen.userpostbooking.R.layout.item_vh_default);
      sKeys.put("layout/layout_avatar_marker_0", com.garrefen.userpostbooking.R.layout.layout_avatar_marker);
      sKeys.put("layout/layout_order_details_header_0", com.garrefen.userpostbooking.R.layout.layout_order_details_header);
      sKeys.put("layout/layout_toast_order_rated_0", com.garrefen.userpostbooking.R.layout.layout_toast_order_rated);
      sKeys.put("layout/nw_item_order_info_0", com.garrefen.userpostbooking.R.layout.nw_item_order_info);
      sKeys.put("layout/nw_item_order_title_0", com.garrefen.userpostbooking.R.layout.nw_item_order_title);
      sKeys.put("layout/order_detail_photo_item_0", com.garrefen.userpostbooking.R.layout.order_detail_photo_item);
      sKeys.put("layout/photo_item_0", com.garrefen.userpostbooking.R.layout.photo_item);
      sKeys.put("layout/recipient_info_layout_user_0", com.garrefen.userpostbooking.R.layout.recipient_info_layout_user);
      sKeys.put("layout/request_recycler_view_item_v2_0", com.garrefen.userpostbooking.R.layout.request_recycler_view_item_v2);
      sKeys.put("layout/route_stop_header_0", com.garrefen.userpostbooking.R.layout.route_stop_header);
      sKeys.put("layout/route_stop_item_0", com.garrefen.userpostbooking.R.layout.route_stop_item);
      sKeys.put("layout/tip_success_dialog_0", com.garrefen.userpostbooking.R.layout.tip_success_dialog);
      // This is the last of the 82 tag entries, matching the 82 puts in layoutIds. A layout
      // missing from either table resolves in one direction only.
      sKeys.put("layout/toolbar_center_title_0", com.garrefen.userpostbooking.R.layout.toolbar_center_title);
    }
  }
}
