/*
 * Turns this module's data-binding layouts into their binding objects and answers the reverse
 * lookups the data binding framework asks for. getDataBinder converts an R.layout id into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and constructs the matching binding class. getLayoutId goes
 * the other way, from such a tag string to an R.layout id, and convertBrIdToString turns a binding
 * variable id into its name; both use lazily built nested tables. collectDependencies names two
 * further mappers, so layouts this class does not know can still be resolved elsewhere.
 */
package com.garrefen.userwidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.databinding.BottomDialogBindingImpl;
import com.garrefen.userwidget.databinding.BottomsheetAddNewCardBindingImpl;
import com.garrefen.userwidget.databinding.DialogMobileNotExistBindingImpl;
import com.garrefen.userwidget.databinding.DialogSelectLanguageBindingImpl;
import com.garrefen.userwidget.databinding.DialogWithdrawConfirmationBindingImpl;
import com.garrefen.userwidget.databinding.FragmentLoadingBindingImpl;
import com.garrefen.userwidget.databinding.ItemMoreDropoffBindingImpl;
import com.garrefen.userwidget.databinding.ItemStopPointIndicatorBindingImpl;
import com.garrefen.userwidget.databinding.ItemVerifiedBenefitBindingImpl;
import com.garrefen.userwidget.databinding.LayoutBenefitBindingImpl;
import com.garrefen.userwidget.databinding.LayoutBillingInfoBindingImpl;
import com.garrefen.userwidget.databinding.LayoutImageBindingImpl;
import com.garrefen.userwidget.databinding.LayoutItemDescriptionBindingImpl;
import com.garrefen.userwidget.databinding.LayoutOrderItemBindingImpl;
import com.garrefen.userwidget.databinding.LayoutTransactionDetailsBindingImpl;
import com.garrefen.userwidget.databinding.PopupOneButtonBindingImpl;
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBindingImpl;
import com.garrefen.userwidget.databinding.PopupTwoButtonVerticalBindingImpl;
import com.garrefen.userwidget.databinding.ServiceInfoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled only in static initializers, so every method reads tables that
 * are complete before first use and are never written afterwards; one instance behaves the same as
 * any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 19 and must stay positive and unique, because getDataBinder
   * treats 0 as "not one of this module's layouts" and each code must have exactly one case in its
   * switch.
   */
  private static final int LAYOUT_BOTTOMDIALOG = 1;

  private static final int LAYOUT_BOTTOMSHEETADDNEWCARD = 2;

  private static final int LAYOUT_DIALOGMOBILENOTEXIST = 3;

  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 4;

  private static final int LAYOUT_DIALOGWITHDRAWCONFIRMATION = 5;

  private static final int LAYOUT_FRAGMENTLOADING = 6;

  private static final int LAYOUT_ITEMMOREDROPOFF = 7;

  private static final int LAYOUT_ITEMSTOPPOINTINDICATOR = 8;

  private static final int LAYOUT_ITEMVERIFIEDBENEFIT = 9;

  private static final int LAYOUT_LAYOUTBENEFIT = 10;

  private static final int LAYOUT_LAYOUTBILLINGINFO = 11;

  private static final int LAYOUT_LAYOUTIMAGE = 12;

  private static final int LAYOUT_LAYOUTITEMDESCRIPTION = 13;

  private static final int LAYOUT_LAYOUTORDERITEM = 14;

  private static final int LAYOUT_LAYOUTTRANSACTIONDETAILS = 15;

  private static final int LAYOUT_POPUPONEBUTTON = 16;

  private static final int LAYOUT_POPUPTWOBUTTONHORIZONTAL = 17;

  private static final int LAYOUT_POPUPTWOBUTTONVERTICAL = 18;

  private static final int LAYOUT_SERVICEINFOLAYOUT = 19;

  /**
   * Keys are R.layout ids and values are the local codes above; the initial capacity of 19 equals
   * the number of layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Runs once when the class is loaded; adding a layout means adding a code constant, an entry
    // here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the lookups
    // disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog, LAYOUT_BOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_add_new_card, LAYOUT_BOTTOMSHEETADDNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_not_exist, LAYOUT_DIALOGMOBILENOTEXIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_confirmation, LAYOUT_DIALOGWITHDRAWCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_dropoff, LAYOUT_ITEMMOREDROPOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop_point_indicator, LAYOUT_ITEMSTOPPOINTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verified_benefit, LAYOUT_ITEMVERIFIEDBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_benefit, LAYOUT_LAYOUTBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_billing_info, LAYOUT_LAYOUTBILLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image, LAYOUT_LAYOUTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_description, LAYOUT_LAYOUTITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_item, LAYOUT_LAYOUTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaction_details, LAYOUT_LAYOUTTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_one_button, LAYOUT_POPUPONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_two_button_horizontal, LAYOUT_POPUPTWOBUTTONHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_two_button_vertical, LAYOUT_POPUPTWOBUTTONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_info_layout, LAYOUT_SERVICEINFOLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id from another module
    // yields 0 and the method skips straight to returning null, letting the framework try the
    // dependency mappers instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view of the inflated layout; a null tag means the view did
      // not come from a data-binding layout, which is treated as a hard error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0" and throws IllegalArgumentException quoting
      // the received tag otherwise. Example: layoutId R.layout.popup_one_button maps to code 16,
      // so the tag must equal "layout/popup_one_button_0" for a PopupOneButtonBindingImpl to be
      // returned.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMDIALOG: {
          if ("layout/bottom_dialog_0".equals(tag)) {
            return new BottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDNEWCARD: {
          if ("layout/bottomsheet_add_new_card_0".equals(tag)) {
            return new BottomsheetAddNewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_add_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILENOTEXIST: {
          if ("layout/dialog_mobile_not_exist_0".equals(tag)) {
            return new DialogMobileNotExistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_not_exist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLANGUAGE: {
          if ("layout/dialog_select_language_0".equals(tag)) {
            return new DialogSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWCONFIRMATION: {
          if ("layout/dialog_withdraw_confirmation_0".equals(tag)) {
            return new DialogWithdrawConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREDROPOFF: {
          if ("layout/item_more_dropoff_0".equals(tag)) {
            return new ItemMoreDropoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_dropoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOPPOINTINDICATOR: {
          if ("layout/item_stop_point_indicator_0".equals(tag)) {
            return new ItemStopPointIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_point_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFIEDBENEFIT: {
          if ("layout/item_verified_benefit_0".equals(tag)) {
            return new ItemVerifiedBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verified_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBENEFIT: {
          if ("layout/layout_benefit_0".equals(tag)) {
            return new LayoutBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBILLINGINFO: {
          if ("layout/layout_billing_info_0".equals(tag)) {
            return new LayoutBillingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_billing_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGE: {
          if ("layout/layout_image_0".equals(tag)) {
            return new LayoutImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDESCRIPTION: {
          if ("layout/layout_item_description_0".equals(tag)) {
            return new LayoutItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_description is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERITEM: {
          if ("layout/layout_order_item_0".equals(tag)) {
            return new LayoutOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSACTIONDETAILS: {
          if ("layout/layout_transaction_details_0".equals(tag)) {
            return new LayoutTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPONEBUTTON: {
          if ("layout/popup_one_button_0".equals(tag)) {
            return new PopupOneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_one_button is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTWOBUTTONHORIZONTAL: {
          if ("layout/popup_two_button_horizontal_0".equals(tag)) {
            return new PopupTwoButtonHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_two_button_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTWOBUTTONVERTICAL: {
          if ("layout/popup_two_button_vertical_0".equals(tag)) {
            return new PopupTwoButtonVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_two_button_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEINFOLAYOUT: {
          if ("layout/service_info_layout_0".equals(tag)) {
            return new ServiceInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_info_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every known code either returns a binding or
    // throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns null before any lookup, which also guarantees views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout the first view must carry a non-null tag or a RuntimeException is
    // thrown; since the switch has no cases, a registered layout with a tag still ends at the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value callers receive when no layout matches.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a tag not in the table; the ternary checks that before unboxing,
    // so an unknown tag returns 0 instead of raising NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside the table, so any id other than 0 to 11, such
    // as 12 or a negative value, gives null to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the base adapters mapper is added first and the
    // library module's mapper second, and the list is freshly built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrefen.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is built the first time convertBrIdToString
   * touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids and values their names; 12 entries are put, matching the
     * initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 maps to "_all", and ids 1 to 11 follow the variable names in alphabetical order, so a
      // new name inserted in the middle shifts every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "body");
      sKeys.put(3, "bodySpan");
      sKeys.put(4, "buttonLabel");
      sKeys.put(5, "hasBanner");
      sKeys.put(6, "isViewOnly");
      sKeys.put(7, "negativeLabel");
      sKeys.put(8, "positiveLabel");
      sKeys.put(9, "provider");
      sKeys.put(10, "title");
      sKeys.put(11, "useLightToolbar");
    }
  }

  /**
   * Built on the first getLayoutId call, this table holds the same 19 tag strings getDataBinder
   * compares against, so getLayoutId("layout/layout_image_0") returns R.layout.layout_image, which
   * INTERNAL_LAYOUT_ID_LOOKUP then maps to code 12.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the exact tag expected on a layout's root view, and each value is that
      // layout's R.layout id; a key here that differs from the string in the matching switch case
      // would let getLayoutId find a layout whose binding getDataBinder then rejects.
      sKeys.put("layout/bottom_dialog_0", R.layout.bottom_dialog);
      sKeys.put("layout/bottomsheet_add_new_card_0", R.layout.bottomsheet_add_new_card);
      sKeys.put("layout/dialog_mobile_not_exist_0", R.layout.dialog_mobile_not_exist);
      sKeys.put("layout/dialog_select_language_0", R.layout.dialog_select_language);
      sKeys.put("layout/dialog_withdraw_confirmation_0", R.layout.dialog_withdraw_confirmation);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/item_more_dropoff_0", R.layout.item_more_dropoff);
      sKeys.put("layout/item_stop_point_indicator_0", R.layout.item_stop_point_indicator);
      sKeys.put("layout/item_verified_benefit_0", R.layout.item_verified_benefit);
      sKeys.put("layout/layout_benefit_0", R.layout.layout_benefit);
      sKeys.put("layout/layout_billing_info_0", R.layout.layout_billing_info);
      sKeys.put("layout/layout_image_0", R.layout.layout_image);
      sKeys.put("layout/layout_item_description_0", R.layout.layout_item_description);
      sKeys.put("layout/layout_order_item_0", R.layout.layout_order_item);
      sKeys.put("layout/layout_transaction_details_0", R.layout.layout_transaction_details);
      sKeys.put("layout/popup_one_button_0", R.layout.popup_one_button);
      sKeys.put("layout/popup_two_button_horizontal_0", R.layout.popup_two_button_horizontal);
      sKeys.put("layout/popup_two_button_vertical_0", R.layout.popup_two_button_vertical);
      sKeys.put("layout/service_info_layout_0", R.layout.service_info_layout);
    }
  }
}
