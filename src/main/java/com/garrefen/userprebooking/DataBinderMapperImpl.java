/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for this
 * module's 73 layouts, and answers the reverse questions of tag to layout id and numeric variable
 * id to variable name. A resource id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local constant. The switch in getDataBinder then checks the root view's tag and builds one
 * binding class. getLayoutId reads InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. Both holder classes are filled on first use. collectDependencies names three
 * further mappers that handle layouts this one does not know.
 */
package com.garrefen.userprebooking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding4.ContentFrameBinding;
import app.binding4.BillingFragmentBindingImpl;
import app.binding4.DialogNotSupportedAreaBindingImpl;
import app.binding4.OptimizeDistanceBinding;
import app.binding4.DeliveryHomeBindingImpl;
import app.binding4.FragmentEstimateFeeBindingImpl;
import app.binding4.FragmentSelectVehicleBindingImpl;
import app.binding4.InsuranceWarningBindingImpl;
import app.binding4.ItemEstimateFeeRouteStopBindingImpl;
import app.binding4.ItemPackageDetailsBindingImpl;
import app.binding4.PackageTypeItemBindingImpl;
import app.binding4.DragItemBinding;
import app.binding4.ItemSpecialRequestBindingImpl;
import app.binding4.TruckVehicleBindingImpl;
import app.binding4.CardImageBinding;
import app.binding4.DeliveryDraftOrderBindingImpl;
import app.binding4.PromoListBinding;
import app.binding4.DeliveryRouteStopBinding;
import app.binding4.SavedPlaceBindingImpl;
import app.binding4.DraftTooltipBindingImpl;
import app.binding4.EstimateFeeBindingImpl;
import app.binding4.ImageUrlBindingImpl;
import app.binding4.EstimateFeeHeaderBindingImpl;
import app.binding4.IntercityPackageBindingImpl;
import app.binding4.IntercityPudoBindingImpl;
import app.binding4.IntercityServiceBindingImpl;
import app.binding4.ListWithTitleBindingImpl;
import app.binding4.OrderSummaryBinding;
import app.binding4.ItemWeightBinding;
import app.binding4.VehicleBanHourBinding;
import app.binding4.TitleBindingImpl;
import app.binding4.TruckEstimateBinding;
import app.binding4.TruckInsuranceBindingImpl;
import app.binding4.TruckOrderInfoBindingImpl;
import app.binding4.TruckScheduleBindingImpl;
import app.binding4.TruckServiceTabBindingImpl;
import app.binding4.TruckSpecialRequestBindingImpl;
import app.binding4.DeliveryLocationBinding;
import app.binding4.TruckVehicleListBindingImpl;
import app.binding4.VehicleShimmerBindingImpl;
import app.binding4.PopupAddPackageDetailsBindingImpl;
import app.binding4.PopupTruckVehicleDetailsBindingImpl;
import app.binding4.BottomBarBindingImpl;
import app.binding4.ScheduleBookingBindingImpl;
import app.binding4.ActivityVouchersBindingImpl;

/**
 * Four tables must stay in step when a layout is added or removed: the LAYOUT_ constant, its put
 * into INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder, and its tag entry in
 * InnerLayoutIdLookup. If only some of these change, the layout either comes back as null (not
 * treated as this module's) or throws on a tag mismatch. The mapper holds no instance state, so
 * any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids run from 1 to 73 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper". A
   * constant of 0 would make its layout unreachable, and two layouts sharing a constant would send
   * both to whichever case comes first.
   */
  private static final int LAYOUT_ACTIVITYNEWORDER = 1;

  private static final int LAYOUT_ACTIVITYVOUCHERS = 2;

  private static final int LAYOUT_DIALOGDELIVERYINSURANCEWARNING = 3;

  private static final int LAYOUT_DIALOGESTIMATEFEEDETAIL = 4;

  private static final int LAYOUT_DIALOGINPUTD2DINFO = 5;

  private static final int LAYOUT_DIALOGINPUTITEMVALUE = 6;

  private static final int LAYOUT_DIALOGNOTSUPPORTEDAREA = 7;

  private static final int LAYOUT_DIALOGROINFO = 8;

  private static final int LAYOUT_DIALOGSERVICESINFO = 9;

  /**
   * Constant 10. The case that uses it builds TruckDetailsBinding. As elsewhere in this file, the
   * binding class name does not follow the layout name, so the case is the only place that ties
   * them together.
   */
  private static final int LAYOUT_FRAGMENTCREATEORDERAHATRUCK = 10;

  private static final int LAYOUT_FRAGMENTDELIVERYHOME = 11;

  private static final int LAYOUT_FRAGMENTDELIVERYSERVICELIST = 12;

  private static final int LAYOUT_FRAGMENTESTIMATEFEE = 13;

  private static final int LAYOUT_FRAGMENTINTERCITYCONFIRMORDER = 14;

  private static final int LAYOUT_FRAGMENTNEWORDER = 15;

  private static final int LAYOUT_FRAGMENTSELECTVEHICLE = 16;

  private static final int LAYOUT_FRAGMENTSERVICELIST = 17;

  private static final int LAYOUT_FRAGMENTSORTADDRESS = 18;

  private static final int LAYOUT_FRAGMENTTRUCKHOME = 19;

  private static final int LAYOUT_FRAGMENTVOUCHERS = 20;

  private static final int LAYOUT_ITEMDELIVERYPROMOTION = 21;

  private static final int LAYOUT_ITEMDELIVERYSERVICE = 22;

  private static final int LAYOUT_ITEMESTIMATEFEEROUTESTOP = 23;

  private static final int LAYOUT_ITEMINPUTD2DINFO = 24;

  private static final int LAYOUT_ITEMINPUTITEMVALUE = 25;

  private static final int LAYOUT_ITEMPACKAGEDETAILS = 26;

  private static final int LAYOUT_ITEMPACKAGESIZE = 27;

  private static final int LAYOUT_ITEMPACKAGETYPE = 28;

  private static final int LAYOUT_ITEMSAVEDPLACESHORTCUT = 29;

  private static final int LAYOUT_ITEMSAVEDPLACESHORTCUTFORTRUCK = 30;

  private static final int LAYOUT_ITEMSCHEDULEHEADER = 31;

  private static final int LAYOUT_ITEMSCHEDULETIMEFRAME = 32;

  private static final int LAYOUT_ITEMSORTADDRESS = 33;

  private static final int LAYOUT_ITEMSPECIALREQUEST = 34;

  private static final int LAYOUT_ITEMTRUCKSERVICEPROVIDER = 35;

  private static final int LAYOUT_ITEMTRUCKVEHICLE = 36;

  private static final int LAYOUT_ITEMTRUCKVEHICLEIMAGE = 37;

  private static final int LAYOUT_ITEMVEHICLE = 38;

  private static final int LAYOUT_ITEMVEHICLETITLE = 39;

  private static final int LAYOUT_LAYOUTDELIVERYDRAFTORDER = 40;

  /**
   * Constant 41. Like each constant, it is used only as a key in the switch and as the value
   * stored for R.layout.layout_delivery_promotion. Its number means nothing outside this class.
   */
  private static final int LAYOUT_LAYOUTDELIVERYPROMOTION = 41;

  private static final int LAYOUT_LAYOUTDELIVERYPUDO = 42;

  private static final int LAYOUT_LAYOUTDELIVERYSAVEDPLACE = 43;

  private static final int LAYOUT_LAYOUTDRAFTTOOLTIP = 44;

  private static final int LAYOUT_LAYOUTESTIMATEFEECONTENT = 45;

  private static final int LAYOUT_LAYOUTESTIMATEFEEERROR = 46;

  private static final int LAYOUT_LAYOUTESTIMATEFEEHEADER = 47;

  private static final int LAYOUT_LAYOUTINTERCITYPACKAGE = 48;

  private static final int LAYOUT_LAYOUTINTERCITYPUDO = 49;

  private static final int LAYOUT_LAYOUTINTERCITYSERVICE = 50;

  private static final int LAYOUT_LAYOUTINTERCITYSPECIALREQUEST = 51;

  private static final int LAYOUT_LAYOUTROUTESTOPDETAILCOLLAPSE = 52;

  private static final int LAYOUT_LAYOUTROUTESTOPDETAILEXPAND = 53;

  private static final int LAYOUT_LAYOUTSPECIALREQUESTINFO = 54;

  private static final int LAYOUT_LAYOUTTRUCKBANHOURERROR = 55;

  private static final int LAYOUT_LAYOUTTRUCKERRORMESSAGE = 56;

  private static final int LAYOUT_LAYOUTTRUCKFEE = 57;

  private static final int LAYOUT_LAYOUTTRUCKINSURANCE = 58;

  private static final int LAYOUT_LAYOUTTRUCKORDERINFO = 59;

  private static final int LAYOUT_LAYOUTTRUCKPUDO = 60;

  private static final int LAYOUT_LAYOUTTRUCKSCHEDULE = 61;

  private static final int LAYOUT_LAYOUTTRUCKSERVICETAB = 62;

  private static final int LAYOUT_LAYOUTTRUCKSPECIALREQUEST = 63;

  private static final int LAYOUT_LAYOUTTRUCKSTATES = 64;

  private static final int LAYOUT_LAYOUTTRUCKVEHICLELIST = 65;

  private static final int LAYOUT_LAYOUTTRUCKVEHICLESHIMMER = 66;

  private static final int LAYOUT_POPUPADDPACKAGEDETAILS = 67;

  private static final int LAYOUT_POPUPSAMEDAYSCHEDULE = 68;

  private static final int LAYOUT_POPUPTRUCKVEHICLE = 69;

  private static final int LAYOUT_POPUPTRUCKVEHICLEDETAILS = 70;

  private static final int LAYOUT_ROUTEINFOLAYOUTV2 = 71;

  private static final int LAYOUT_SCHEDULEBOOKINGINFODIALOG = 72;

  /**
   * The last constant, 73, equals both the count of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A new layout would take 74 and should raise
   * those capacities to keep them exact.
   */
  private static final int LAYOUT_SERVICEINFOITEM = 73;

  // Maps R.layout ids to the local layout constants above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Keys are R.layout resource ids and values are the local constants. SparseIntArray keeps keys
    // sorted and finds them by binary search, so insertion order does not matter. Putting the same
    // resource id twice would keep only the second value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order, LAYOUT_ACTIVITYNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vouchers, LAYOUT_ACTIVITYVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delivery_insurance_warning, LAYOUT_DIALOGDELIVERYINSURANCEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_estimate_fee_detail, LAYOUT_DIALOGESTIMATEFEEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_d2d_info, LAYOUT_DIALOGINPUTD2DINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_item_value, LAYOUT_DIALOGINPUTITEMVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_supported_area, LAYOUT_DIALOGNOTSUPPORTEDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ro_info, LAYOUT_DIALOGROINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_services_info, LAYOUT_DIALOGSERVICESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_order_ahatruck, LAYOUT_FRAGMENTCREATEORDERAHATRUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_home, LAYOUT_FRAGMENTDELIVERYHOME);
    // Resource ids are compared by value only. A layout with the same file name in another module
    // gets its own resource id, so it finds no entry here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_service_list, LAYOUT_FRAGMENTDELIVERYSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_estimate_fee, LAYOUT_FRAGMENTESTIMATEFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intercity_confirm_order, LAYOUT_FRAGMENTINTERCITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_order, LAYOUT_FRAGMENTNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_vehicle, LAYOUT_FRAGMENTSELECTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_list, LAYOUT_FRAGMENTSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_address, LAYOUT_FRAGMENTSORTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_truck_home, LAYOUT_FRAGMENTTRUCKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vouchers, LAYOUT_FRAGMENTVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_promotion, LAYOUT_ITEMDELIVERYPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_service, LAYOUT_ITEMDELIVERYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_estimate_fee_route_stop, LAYOUT_ITEMESTIMATEFEEROUTESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_d2d_info, LAYOUT_ITEMINPUTD2DINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_item_value, LAYOUT_ITEMINPUTITEMVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_details, LAYOUT_ITEMPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_size, LAYOUT_ITEMPACKAGESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_type, LAYOUT_ITEMPACKAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_place_shortcut, LAYOUT_ITEMSAVEDPLACESHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_place_shortcut_for_truck, LAYOUT_ITEMSAVEDPLACESHORTCUTFORTRUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_header, LAYOUT_ITEMSCHEDULEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_time_frame, LAYOUT_ITEMSCHEDULETIMEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_address, LAYOUT_ITEMSORTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_request, LAYOUT_ITEMSPECIALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_truck_service_provider, LAYOUT_ITEMTRUCKSERVICEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_truck_vehicle, LAYOUT_ITEMTRUCKVEHICLE);
    // item_truck_vehicle_image maps to 37. Its case builds CardImageBinding, not a class named
    // after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_truck_vehicle_image, LAYOUT_ITEMTRUCKVEHICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_title, LAYOUT_ITEMVEHICLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_draft_order, LAYOUT_LAYOUTDELIVERYDRAFTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_promotion, LAYOUT_LAYOUTDELIVERYPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_pudo, LAYOUT_LAYOUTDELIVERYPUDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_saved_place, LAYOUT_LAYOUTDELIVERYSAVEDPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_draft_tooltip, LAYOUT_LAYOUTDRAFTTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_estimate_fee_content, LAYOUT_LAYOUTESTIMATEFEECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_estimate_fee_error, LAYOUT_LAYOUTESTIMATEFEEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_estimate_fee_header, LAYOUT_LAYOUTESTIMATEFEEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intercity_package, LAYOUT_LAYOUTINTERCITYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intercity_pudo, LAYOUT_LAYOUTINTERCITYPUDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intercity_service, LAYOUT_LAYOUTINTERCITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intercity_special_request, LAYOUT_LAYOUTINTERCITYSPECIALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_stop_detail_collapse, LAYOUT_LAYOUTROUTESTOPDETAILCOLLAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_stop_detail_expand, LAYOUT_LAYOUTROUTESTOPDETAILEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_special_request_info, LAYOUT_LAYOUTSPECIALREQUESTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_ban_hour_error, LAYOUT_LAYOUTTRUCKBANHOURERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_error_message, LAYOUT_LAYOUTTRUCKERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_fee, LAYOUT_LAYOUTTRUCKFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_insurance, LAYOUT_LAYOUTTRUCKINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_order_info, LAYOUT_LAYOUTTRUCKORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_pudo, LAYOUT_LAYOUTTRUCKPUDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_schedule, LAYOUT_LAYOUTTRUCKSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_service_tab, LAYOUT_LAYOUTTRUCKSERVICETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_special_request, LAYOUT_LAYOUTTRUCKSPECIALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_states, LAYOUT_LAYOUTTRUCKSTATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_vehicle_list, LAYOUT_LAYOUTTRUCKVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_vehicle_shimmer, LAYOUT_LAYOUTTRUCKVEHICLESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_package_details, LAYOUT_POPUPADDPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sameday_schedule, LAYOUT_POPUPSAMEDAYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_truck_vehicle, LAYOUT_POPUPTRUCKVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_truck_vehicle_details, LAYOUT_POPUPTRUCKVEHICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_info_layout_v2, LAYOUT_ROUTEINFOLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_booking_info_dialog, LAYOUT_SCHEDULEBOOKINGINFODIALOG);
    // This is the 73rd put, filling the capacity given above. A layout left out of this block
    // falls through to the null return in getDataBinder even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_info_item, LAYOUT_SERVICEINFOITEM);
  }

  /**
   * Lists the other mappers to consult for layouts and variable ids this one does not cover. A new
   * list is built on each call, so callers may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The library's base-adapters mapper comes first, followed by the two project modules. Code
    // that walks this list in order meets them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrefen.library.DataBinderMapperImpl());
    result.add(new com.garrefen.userwidget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gets a variable's name from its numeric id through InnerBrLookup. The first call triggers that
   * holder's static block, so the 109-entry table is built only if a name is ever asked for.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 54 gives "isSelected", 0
    // gives "_all", and 109 or -1 give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. The layoutId is mapped to a local constant, the
   * view's tag must equal the exact string expected for that layout, and then one binding
   * constructor runs with the component and view. It returns null for layouts this mapper does not
   * own. It throws RuntimeException when the tag is null and IllegalArgumentException when the tag
   * is wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_vehicle gives 38 and R.layout.fragment_vouchers gives 20. A
    // resource id that is not in the table, including one from another module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results belong to this mapper. Skipping the block for 0 leads straight to the
    // null return below, so a foreign layout never reaches the tag check or any exception.
    if(localizedLayoutId > 0) {
      // The tag is read only after ownership is confirmed. A view inflated from a foreign layout
      // may carry no tag without causing an error.
      final Object tag = view.getTag();
      // A null tag on a layout this mapper owns is treated as a broken view and stops the call.
      // The check runs before the switch, so every case may assume a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 73 constants has exactly one case. Every case ends in either a return or a
      // throw, so control never falls through from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWORDER: {
          // The literal is the receiver of equals, and the comparison is exact. A tag that is not
          // a String, has different case, or belongs to a similar layout fails. For example,
          // "layout/item_vehicle_0" does not match the item_vehicle_title case.
          if ("layout/activity_new_order_0".equals(tag)) {
            // activity_new_order is bound by ContentFrameBinding. Searching for a class named
            // after the layout will not find it, so this case is the reference.
            return new ContentFrameBinding(component, view);
          }
          // The message includes the received tag through string concatenation, so a tag object
          // that is not a String still appears by its toString value.
          throw new IllegalArgumentException("The tag for activity_new_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERS: {
          if ("layout/activity_vouchers_0".equals(tag)) {
            return new ActivityVouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELIVERYINSURANCEWARNING: {
          if ("layout/dialog_delivery_insurance_warning_0".equals(tag)) {
            return new InsuranceWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delivery_insurance_warning is invalid. Received: " + tag);
        }
        // dialog_estimate_fee_detail builds BillingFragmentBindingImpl. The layout name and the
        // class name share no words, so renaming either side needs this case updated by hand.
        case  LAYOUT_DIALOGESTIMATEFEEDETAIL: {
          if ("layout/dialog_estimate_fee_detail_0".equals(tag)) {
            return new BillingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_estimate_fee_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTD2DINFO: {
          if ("layout/dialog_input_d2d_info_0".equals(tag)) {
            // This class and some others below are written with a fully qualified name instead of
            // an import. The construction works the same way either way.
            return new app.binding4.DialogInputD2dInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_d2d_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTITEMVALUE: {
          if ("layout/dialog_input_item_value_0".equals(tag)) {
            return new app.binding4.DialogInputItemValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_item_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTSUPPORTEDAREA: {
          if ("layout/dialog_not_supported_area_0".equals(tag)) {
            return new DialogNotSupportedAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_supported_area is invalid. Received: " + tag);
        }
        // dialog_ro_info builds OptimizeDistanceBinding. The link exists only here and in the
        // matching tag entry of InnerLayoutIdLookup.
        case  LAYOUT_DIALOGROINFO: {
          if ("layout/dialog_ro_info_0".equals(tag)) {
            return new OptimizeDistanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ro_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVICESINFO: {
          if ("layout/dialog_services_info_0".equals(tag)) {
            return new app.binding4.ServicesInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_services_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEORDERAHATRUCK: {
          if ("layout/fragment_create_order_ahatruck_0".equals(tag)) {
            // The tag string includes the full layout file name, fragment_create_order_ahatruck,
            // so renaming that file changes the required tag and this literal has to change with
            // it.
            return new app.binding4.TruckDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_order_ahatruck is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYHOME: {
          if ("layout/fragment_delivery_home_0".equals(tag)) {
            return new DeliveryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYSERVICELIST: {
          if ("layout/fragment_delivery_service_list_0".equals(tag)) {
            return new app.binding4.FragmentDeliveryServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTIMATEFEE: {
          if ("layout/fragment_estimate_fee_0".equals(tag)) {
            return new FragmentEstimateFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERCITYCONFIRMORDER: {
          if ("layout/fragment_intercity_confirm_order_0".equals(tag)) {
            return new app.binding4.IntercityConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intercity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWORDER: {
          if ("layout/fragment_new_order_0".equals(tag)) {
            return new app.binding4.NewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTVEHICLE: {
          if ("layout/fragment_select_vehicle_0".equals(tag)) {
            return new FragmentSelectVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICELIST: {
          if ("layout/fragment_service_list_0".equals(tag)) {
            return new app.binding4.ServiceListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORTADDRESS: {
          if ("layout/fragment_sort_address_0".equals(tag)) {
            // fragment_sort_address builds RouteSheetBinding, and item_sort_address further down
            // builds DragItemBinding. The two sort-address layouts resolve to unrelated classes.
            return new app.binding4.RouteSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUCKHOME: {
          if ("layout/fragment_truck_home_0".equals(tag)) {
            return new app.binding4.FragmentTruckHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_truck_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERS: {
          if ("layout/fragment_vouchers_0".equals(tag)) {
            return new app.binding4.VouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYPROMOTION: {
          if ("layout/item_delivery_promotion_0".equals(tag)) {
            return new app.binding4.VoucherPromotionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYSERVICE: {
          if ("layout/item_delivery_service_0".equals(tag)) {
            return new app.binding4.ItemDeliveryServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESTIMATEFEEROUTESTOP: {
          if ("layout/item_estimate_fee_route_stop_0".equals(tag)) {
            return new ItemEstimateFeeRouteStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_fee_route_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTD2DINFO: {
          if ("layout/item_input_d2d_info_0".equals(tag)) {
            return new app.binding4.AddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_d2d_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTITEMVALUE: {
          if ("layout/item_input_item_value_0".equals(tag)) {
            return new app.binding4.ItemValueEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_item_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGEDETAILS: {
          if ("layout/item_package_details_0".equals(tag)) {
            return new ItemPackageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_details is invalid. Received: " + tag);
        }
        // item_package_size builds SingleTextBinding. A wrong layoutId paired with this view, such
        // as the one for item_package_type, fails the tag test in that other case and throws there
        // instead of returning this binding.
        case  LAYOUT_ITEMPACKAGESIZE: {
          if ("layout/item_package_size_0".equals(tag)) {
            return new app.binding4.SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGETYPE: {
          if ("layout/item_package_type_0".equals(tag)) {
            return new PackageTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDPLACESHORTCUT: {
          if ("layout/item_saved_place_shortcut_0".equals(tag)) {
            return new app.binding4.SavedPlaceShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_place_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDPLACESHORTCUTFORTRUCK: {
          if ("layout/item_saved_place_shortcut_for_truck_0".equals(tag)) {
            return new app.binding4.SavedPlaceShortcutForTruckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_place_shortcut_for_truck is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEHEADER: {
          if ("layout/item_schedule_header_0".equals(tag)) {
            return new app.binding4.ScheduleDayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULETIMEFRAME: {
          if ("layout/item_schedule_time_frame_0".equals(tag)) {
            return new app.binding4.ItemScheduleTimeFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_time_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTADDRESS: {
          if ("layout/item_sort_address_0".equals(tag)) {
            // DragItemBinding has no Impl suffix, unlike most classes here. The switch calls the
            // same two-argument constructor either way.
            return new DragItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALREQUEST: {
          if ("layout/item_special_request_0".equals(tag)) {
            return new ItemSpecialRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRUCKSERVICEPROVIDER: {
          if ("layout/item_truck_service_provider_0".equals(tag)) {
            return new app.binding4.ItemTruckServiceProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_truck_service_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRUCKVEHICLE: {
          if ("layout/item_truck_vehicle_0".equals(tag)) {
            return new TruckVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_truck_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRUCKVEHICLEIMAGE: {
          if ("layout/item_truck_vehicle_image_0".equals(tag)) {
            return new CardImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_truck_vehicle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLE: {
          if ("layout/item_vehicle_0".equals(tag)) {
            return new app.binding4.ItemVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLETITLE: {
          if ("layout/item_vehicle_title_0".equals(tag)) {
            return new app.binding4.VehicleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELIVERYDRAFTORDER: {
          if ("layout/layout_delivery_draft_order_0".equals(tag)) {
            return new DeliveryDraftOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delivery_draft_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELIVERYPROMOTION: {
          if ("layout/layout_delivery_promotion_0".equals(tag)) {
            return new PromoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delivery_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELIVERYPUDO: {
          if ("layout/layout_delivery_pudo_0".equals(tag)) {
            return new DeliveryRouteStopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delivery_pudo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELIVERYSAVEDPLACE: {
          if ("layout/layout_delivery_saved_place_0".equals(tag)) {
            return new SavedPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delivery_saved_place is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAFTTOOLTIP: {
          if ("layout/layout_draft_tooltip_0".equals(tag)) {
            return new DraftTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_draft_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTESTIMATEFEECONTENT: {
          if ("layout/layout_estimate_fee_content_0".equals(tag)) {
            return new EstimateFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_estimate_fee_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTESTIMATEFEEERROR: {
          if ("layout/layout_estimate_fee_error_0".equals(tag)) {
            // layout_estimate_fee_error builds ImageUrlBindingImpl. The variables it binds are not
            // shown here, so see that class before changing the layout.
            return new ImageUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_estimate_fee_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTESTIMATEFEEHEADER: {
          if ("layout/layout_estimate_fee_header_0".equals(tag)) {
            return new EstimateFeeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_estimate_fee_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERCITYPACKAGE: {
          if ("layout/layout_intercity_package_0".equals(tag)) {
            return new IntercityPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intercity_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERCITYPUDO: {
          if ("layout/layout_intercity_pudo_0".equals(tag)) {
            return new IntercityPudoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intercity_pudo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERCITYSERVICE: {
          if ("layout/layout_intercity_service_0".equals(tag)) {
            return new IntercityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intercity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERCITYSPECIALREQUEST: {
          if ("layout/layout_intercity_special_request_0".equals(tag)) {
            return new ListWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intercity_special_request is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROUTESTOPDETAILCOLLAPSE: {
          if ("layout/layout_route_stop_detail_collapse_0".equals(tag)) {
            // The collapsed and expanded route stop detail layouts build two different classes,
            // OrderSummaryBinding here and ItemWeightBinding in the next case. Each state has its
            // own binding rather than sharing one.
            return new OrderSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_route_stop_detail_collapse is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROUTESTOPDETAILEXPAND: {
          if ("layout/layout_route_stop_detail_expand_0".equals(tag)) {
            return new ItemWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_route_stop_detail_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPECIALREQUESTINFO: {
          if ("layout/layout_special_request_info_0".equals(tag)) {
            return new app.binding4.MessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_special_request_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKBANHOURERROR: {
          if ("layout/layout_truck_ban_hour_error_0".equals(tag)) {
            return new VehicleBanHourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_ban_hour_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKERRORMESSAGE: {
          if ("layout/layout_truck_error_message_0".equals(tag)) {
            // layout_truck_error_message builds TitleBindingImpl. The mapping depends only on the
            // constant 56 and this tag literal.
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_error_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKFEE: {
          if ("layout/layout_truck_fee_0".equals(tag)) {
            return new TruckEstimateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKINSURANCE: {
          if ("layout/layout_truck_insurance_0".equals(tag)) {
            return new TruckInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKORDERINFO: {
          if ("layout/layout_truck_order_info_0".equals(tag)) {
            return new TruckOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKPUDO: {
          if ("layout/layout_truck_pudo_0".equals(tag)) {
            return new app.binding4.TruckPudoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_pudo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKSCHEDULE: {
          if ("layout/layout_truck_schedule_0".equals(tag)) {
            return new TruckScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKSERVICETAB: {
          if ("layout/layout_truck_service_tab_0".equals(tag)) {
            return new TruckServiceTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_service_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKSPECIALREQUEST: {
          if ("layout/layout_truck_special_request_0".equals(tag)) {
            return new TruckSpecialRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_special_request is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKSTATES: {
          if ("layout/layout_truck_states_0".equals(tag)) {
            // layout_truck_states builds DeliveryLocationBinding. Together with the case for
            // constant 70, the truck-specific cases run from 55 to 66 in the same order as the
            // constants.
            return new DeliveryLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_states is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKVEHICLELIST: {
          if ("layout/layout_truck_vehicle_list_0".equals(tag)) {
            return new TruckVehicleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_vehicle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRUCKVEHICLESHIMMER: {
          if ("layout/layout_truck_vehicle_shimmer_0".equals(tag)) {
            return new VehicleShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_truck_vehicle_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPADDPACKAGEDETAILS: {
          if ("layout/popup_add_package_details_0".equals(tag)) {
            return new PopupAddPackageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_add_package_details is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSAMEDAYSCHEDULE: {
          if ("layout/popup_sameday_schedule_0".equals(tag)) {
            return new app.binding4.PopupSameDayScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_sameday_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTRUCKVEHICLE: {
          if ("layout/popup_truck_vehicle_0".equals(tag)) {
            return new app.binding4.TruckVehiclePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_truck_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTRUCKVEHICLEDETAILS: {
          if ("layout/popup_truck_vehicle_details_0".equals(tag)) {
            return new PopupTruckVehicleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_truck_vehicle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEINFOLAYOUTV2: {
          if ("layout/route_info_layout_v2_0".equals(tag)) {
            // route_info_layout_v2 builds BottomBarBindingImpl. The v2 is part of the file name
            // and so also part of the required tag.
            return new BottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_info_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEBOOKINGINFODIALOG: {
          if ("layout/schedule_booking_info_dialog_0".equals(tag)) {
            return new ScheduleBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_booking_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEINFOITEM: {
          if ("layout/service_info_item_0".equals(tag)) {
            // The last case, for constant 73. Its return closes the run of cases in which every
            // constant from 1 to 73 has a branch.
            return new app.binding4.ServiceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_info_item is invalid. Received: " + tag);
        }
      }
    }
    // Only resource ids that are not in INTERNAL_LAYOUT_ID_LOOKUP reach this line, because every
    // owned id either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Turns a root view's tag back into its R.layout resource id, not into the local constant. The
   * result can be passed as layoutId to getDataBinder, which maps it again through
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not loaded just to
    // reject a missing tag.
    if (tag == null) {
      return 0;
    }
    // HashMap lookup by exact string. For example, "layout/item_vehicle_0" gives
    // R.layout.item_vehicle, while "layout/item_vehicle_1" or a tag with a different prefix gives
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing because unboxing a null Integer would throw
    // NullPointerException. An unknown tag therefore gives 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for a layout whose inflation yields several root views. Only the first view's tag
   * is examined, and the layout id is resolved the same way as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Resolving the layout id again keeps the rule that foreign layouts return null without a tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. Tags on the other views are never examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Owned layouts still require a tag on the first view, so this throws just as the
        // single-view method does.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every path continues to the null return
      // below. A layout that needs several roots would require a case here, in addition to the
      // four tables named at the class declaration.
      switch(localizedLayoutId) {
      }
    }
    // Reached for empty input, for foreign layouts, and for owned layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * Holder class whose static block runs on its first use, which is the first call to
   * convertBrIdToString. Java class initialization runs that block once, even when several threads
   * arrive together.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 109 matches the entries for ids 0 through 108, so filling the array does not grow
     * it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(109);

    static {
      // Id 0 is "_all", the name the data binding library uses when every property of an object
      // has changed.
      sKeys.put(0, "_all");
      // From id 1 onward the names are in alphabetical order with consecutive ids. A new variable
      // name placed alphabetically would shift the ids of every name after it, so these ids must
      // match the ones the binding classes were built with.
      sKeys.put(1, "action");
      sKeys.put(2, "address");
      sKeys.put(3, "banHour");
      sKeys.put(4, "benefitUrl");
      sKeys.put(5, "body");
      sKeys.put(6, "bodySpan");
      sKeys.put(7, "buttonLabel");
      sKeys.put(8, "canAddStopPoint");
      sKeys.put(9, "canDelete");
      sKeys.put(10, "canOptimizeRoute");
      sKeys.put(11, "collapsePercent");
      sKeys.put(12, "corporateCount");
      sKeys.put(13, "currency");
      sKeys.put(14, "currencySymbol");
      sKeys.put(15, "currentServiceEstimateFee");
      sKeys.put(16, "d2dPrice");
      sKeys.put(17, "d2dRequest");
      sKeys.put(18, "description");
      sKeys.put(19, "dialog");
      sKeys.put(20, "enableAddNew");
      sKeys.put(21, "enableBookOrder");
      sKeys.put(22, "enableButton");
      sKeys.put(23, "errorCode");
      sKeys.put(24, "errorMsg");
      sKeys.put(25, "estPrice");
      sKeys.put(26, "expiredTime");
      sKeys.put(27, "fee");
      sKeys.put(28, "fragment");
      sKeys.put(29, "groupName");
      sKeys.put(30, "hasBanner");
      sKeys.put(31, "hasDraft");
      sKeys.put(32, "hasInputItemValue");
      sKeys.put(33, "icPlaceRes");
      sKeys.put(34, "iconUrl");
      sKeys.put(35, "imageUrl");
      sKeys.put(36, "inBanHour");
      sKeys.put(37, "index");
      sKeys.put(38, "insuranceFee");
      sKeys.put(39, "insuranceRequest");
      sKeys.put(40, "isBanHour");
      sKeys.put(41, "isBanHourExpand");
      sKeys.put(42, "isCodExpand");
      sKeys.put(43, "isEmptyVehicle");
      sKeys.put(44, "isEnableAdd");
      sKeys.put(45, "isEnableConfirm");
      sKeys.put(46, "isExpand");
      sKeys.put(47, "isInBanHour");
      sKeys.put(48, "isLoadingService");
      sKeys.put(49, "isNewTruck");
      sKeys.put(50, "isPackageSizeValidForBike");
      sKeys.put(51, "isPricingExpand");
      sKeys.put(52, "isRequireItemDetails");
      sKeys.put(53, "isScheduleExceeded");
      sKeys.put(54, "isSelected");
      sKeys.put(55, "isSender");
      sKeys.put(56, "isServiceNotAvailable");
      sKeys.put(57, "isServiceNotSupport");
      sKeys.put(58, "isShowAdd");
      sKeys.put(59, "isShowRemove");
      sKeys.put(60, "isShowSurgePrice");
      sKeys.put(61, "isShowSurgeRaise");
      sKeys.put(62, "isVehicleSelected");
      sKeys.put(63, "isViewOnly");
      sKeys.put(64, "item");
      sKeys.put(65, "itemDetail");
      sKeys.put(66, "itemDetails");
      sKeys.put(67, "negativeLabel");
      sKeys.put(68, "orderTime");
      sKeys.put(69, "payment");
      sKeys.put(70, "place");
      sKeys.put(71, "positiveLabel");
      sKeys.put(72, "price");
      sKeys.put(73, "priceSpan");
      sKeys.put(74, "promoCode");
      sKeys.put(75, "promoCount");
      sKeys.put(76, "provider");
      sKeys.put(77, "puPoint");
      sKeys.put(78, "quantity");
      sKeys.put(79, "remainingCount");
      sKeys.put(80, "remarkText");
      sKeys.put(81, "routeDistance");
      sKeys.put(82, "routeStop");
      sKeys.put(83, "sameDayCount");
      sKeys.put(84, "selectedService");
      sKeys.put(85, "service");
      sKeys.put(86, "showBanHourView");
      sKeys.put(87, "showDraftTooltip");
      sKeys.put(88, "showScrollDownButton");
      sKeys.put(89, "showSurgeRaise");
      sKeys.put(90, "specialRequestCount");
      sKeys.put(91, "stopPointCount");
      sKeys.put(92, "stopPointIndex");
      sKeys.put(93, "timeFrame");
      sKeys.put(94, "timeFrameCount");
      sKeys.put(95, "title");
      sKeys.put(96, "totalService");
      sKeys.put(97, "totalStopPoint");
      sKeys.put(98, "url");
      sKeys.put(99, "useLightToolbar");
      sKeys.put(100, "userInfo");
      sKeys.put(101, "vehicle");
      sKeys.put(102, "vehicleDTO");
      sKeys.put(103, "vehicleIcon");
      sKeys.put(104, "vehicleInfo");
      sKeys.put(105, "vehicleName");
      sKeys.put(106, "vehicleWarningMsg");
      sKeys.put(107, "voucherIcon");
      // The highest id is 108. Asking for any larger id returns null from convertBrIdToString.
      sKeys.put(108, "voucherUrl");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. It is loaded on the first call whose tag
   * is not null.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(73) rounds its table up to 128 buckets with a resize threshold of 96. All 73 entries
     * therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is the exact tag string the switch in getDataBinder compares for the same layout.
      // A typo on either side breaks the round trip: getLayoutId would return 0, or getDataBinder
      // would throw.
      sKeys.put("layout/activity_new_order_0", R.layout.activity_new_order);
      sKeys.put("layout/activity_vouchers_0", R.layout.activity_vouchers);
      sKeys.put("layout/dialog_delivery_insurance_warning_0", R.layout.dialog_delivery_insurance_warning);
      sKeys.put("layout/dialog_estimate_fee_detail_0", R.layout.dialog_estimate_fee_detail);
      sKeys.put("layout/dialog_input_d2d_info_0", R.layout.dialog_input_d2d_info);
      sKeys.put("layout/dialog_input_item_value_0", R.layout.dialog_input_item_value);
      sKeys.put("layout/dialog_not_supported_area_0", R.layout.dialog_not_supported_area);
      sKeys.put("layout/dialog_ro_info_0", R.layout.dialog_ro_info);
      sKeys.put("layout/dialog_services_info_0", R.layout.dialog_services_info);
      sKeys.put("layout/fragment_create_order_ahatruck_0", R.layout.fragment_create_order_ahatruck);
      sKeys.put("layout/fragment_delivery_home_0", R.layout.fragment_delivery_home);
      sKeys.put("layout/fragment_delivery_service_list_0", R.layout.fragment_delivery_service_list);
      sKeys.put("layout/fragment_estimate_fee_0", R.layout.fragment_estimate_fee);
      sKeys.put("layout/fragment_intercity_confirm_order_0", R.layout.fragment_intercity_confirm_order);
      sKeys.put("layout/fragment_new_order_0", R.layout.fragment_new_order);
      sKeys.put("layout/fragment_select_vehicle_0", R.layout.fragment_select_vehicle);
      sKeys.put("layout/fragment_service_list_0", R.layout.fragment_service_list);
      sKeys.put("layout/fragment_sort_address_0", R.layout.fragment_sort_address);
      sKeys.put("layout/fragment_truck_home_0", R.layout.fragment_truck_home);
      sKeys.put("layout/fragment_vouchers_0", R.layout.fragment_vouchers);
      sKeys.put("layout/item_delivery_promotion_0", R.layout.item_delivery_promotion);
      sKeys.put("layout/item_delivery_service_0", R.layout.item_delivery_service);
      sKeys.put("layout/item_estimate_fee_route_stop_0", R.layout.item_estimate_fee_route_stop);
      sKeys.put("layout/item_input_d2d_info_0", R.layout.item_input_d2d_info);
      sKeys.put("layout/item_input_item_value_0", R.layout.item_input_item_value);
      sKeys.put("layout/item_package_details_0", R.layout.item_package_details);
      sKeys.put("layout/item_package_size_0", R.layout.item_package_size);
      sKeys.put("layout/item_package_type_0", R.layout.item_package_type);
      sKeys.put("layout/item_saved_place_shortcut_0", R.layout.item_saved_place_shortcut);
      sKeys.put("layout/item_saved_place_shortcut_for_truck_0", R.layout.item_saved_place_shortcut_for_truck);
      sKeys.put("layout/item_schedule_header_0", R.layout.item_schedule_header);
      sKeys.put("layout/item_schedule_time_frame_0", R.layout.item_schedule_time_frame);
      sKeys.put("layout/item_sort_address_0", R.layout.item_sort_address);
      sKeys.put("layout/item_special_request_0", R.layout.item_special_request);
      sKeys.put("layout/item_truck_service_provider_0", R.layout.item_truck_service_provider);
      sKeys.put("layout/item_truck_vehicle_0", R.layout.item_truck_vehicle);
      sKeys.put("layout/item_truck_vehicle_image_0", R.layout.item_truck_vehicle_image);
      sKeys.put("layout/item_vehicle_0", R.layout.item_vehicle);
      sKeys.put("layout/item_vehicle_title_0", R.layout.item_vehicle_title);
      sKeys.put("layout/layout_delivery_draft_order_0", R.layout.layout_delivery_draft_order);
      sKeys.put("layout/layout_delivery_promotion_0", R.layout.layout_delivery_promotion);
      sKeys.put("layout/layout_delivery_pudo_0", R.layout.layout_delivery_pudo);
      sKeys.put("layout/layout_delivery_saved_place_0", R.layout.layout_delivery_saved_place);
      sKeys.put("layout/layout_draft_tooltip_0", R.layout.layout_draft_tooltip);
      sKeys.put("layout/layout_estimate_fee_content_0", R.layout.layout_estimate_fee_content);
      sKeys.put("layout/layout_estimate_fee_error_0", R.layout.layout_estimate_fee_error);
      sKeys.put("layout/layout_estimate_fee_header_0", R.layout.layout_estimate_fee_header);
      sKeys.put("layout/layout_intercity_package_0", R.layout.layout_intercity_package);
      sKeys.put("layout/layout_intercity_pudo_0", R.layout.layout_intercity_pudo);
      sKeys.put("layout/layout_intercity_service_0", R.layout.layout_intercity_service);
      sKeys.put("layout/layout_intercity_special_request_0", R.layout.layout_intercity_special_request);
      sKeys.put("layout/layout_route_stop_detail_collapse_0", R.layout.layout_route_stop_detail_collapse);
      sKeys.put("layout/layout_route_stop_detail_expand_0", R.layout.layout_route_stop_detail_expand);
      sKeys.put("layout/layout_special_request_info_0", R.layout.layout_special_request_info);
      sKeys.put("layout/layout_truck_ban_hour_error_0", R.layout.layout_truck_ban_hour_error);
      sKeys.put("layout/layout_truck_error_message_0", R.layout.layout_truck_error_message);
      sKeys.put("layout/layout_truck_fee_0", R.layout.layout_truck_fee);
      sKeys.put("layout/layout_truck_insurance_0", R.layout.layout_truck_insurance);
      sKeys.put("layout/layout_truck_order_info_0", R.layout.layout_truck_order_info);
      sKeys.put("layout/layout_truck_pudo_0", R.layout.layout_truck_pudo);
      sKeys.put("layout/layout_truck_schedule_0", R.layout.layout_truck_schedule);
      sKeys.put("layout/layout_truck_service_tab_0", R.layout.layout_truck_service_tab);
      sKeys.put("layout/layout_truck_special_request_0", R.layout.layout_truck_special_request);
      sKeys.put("layout/layout_truck_states_0", R.layout.layout_truck_states);
      sKeys.put("layout/layout_truck_vehicle_list_0", R.layout.layout_truck_vehicle_list);
      sKeys.put("layout/layout_truck_vehicle_shimmer_0", R.layout.layout_truck_vehicle_shimmer);
      sKeys.put("layout/popup_add_package_details_0", R.layout.popup_add_package_details);
      sKeys.put("layout/popup_sameday_schedule_0", R.layout.popup_sameday_schedule);
      sKeys.put("layout/popup_truck_vehicle_0", R.layout.popup_truck_vehicle);
      sKeys.put("layout/popup_truck_vehicle_details_0", R.layout.popup_truck_vehicle_details);
      sKeys.put("layout/route_info_layout_v2_0", R.layout.route_info_layout_v2);
      sKeys.put("layout/schedule_booking_info_dialog_0", R.layout.schedule_booking_info_dialog);
      // The last of 73 entries, one for each LAYOUT_ constant. A layout with a case and a lookup
      // entry but no tag here cannot be found from its tag through getLayoutId.
      sKeys.put("layout/service_info_item_0", R.layout.service_info_item);
    }
  }
}
