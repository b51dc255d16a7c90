/*
 * Maps the data-binding layouts of the authentication screens to their binding classes and
 * converts between layout tags, layout resource ids and binding variable names. A layout resource
 * id is first narrowed by INTERNAL_LAYOUT_ID_LOOKUP to a local case number, then the view's tag is
 * matched against the single tag that layout accepts before the binding is built. getLayoutId and
 * convertBrIdToString read two nested lookup tables that load on first use, and
 * collectDependencies lists three further mappers.
 */
package com.garrefen.userauth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.ActivatePhoneBindingImpl;
import app.binding3.AuthenticateBindingImpl;
import app.binding3.EnableBiometricBindingImpl;
import app.binding3.LayoutAuthenticateTopHeaderBindingImpl;
import app.binding3.LoginFragmentBindingImpl;
import app.binding3.LoginPasswordFragmentBindingImpl;
import app.binding3.NewPasswordFragmentBindingImpl;
import app.binding3.PasswordBindingImpl;
import app.binding3.PopupBiometricSuggestionBinding;
import app.binding3.RegisterFragmentBindingImpl;
import app.binding3.RequestPasswordLinkFragmentBindingImpl;
import app.binding3.ResetPasswordFragmentBindingImpl;
import app.binding3.SocialNetworkSignInFragmentBindingImpl;

/**
 * Each of the thirteen layouts has an entry in the constants, INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch and InnerLayoutIdLookup, so adding a layout means adding to all four in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers run from 1 to 13 and never use 0, because SparseIntArray.get returns 0 for
   * a layout id it does not hold and getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEPHONE = 1;

  private static final int LAYOUT_ACTIVITYAUTHENTICATE = 2;

  private static final int LAYOUT_ACTIVITYPASSWORD = 3;

  private static final int LAYOUT_FRAGMENTENABLEBIOMETRIC = 4;

  private static final int LAYOUT_FRAGMENTLOGIN = 5;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 6;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTREGISTER = 8;

  private static final int LAYOUT_FRAGMENTREQUESTPASSWORDLINK = 9;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTSOCIALNETWORKSIGNIN = 11;

  private static final int LAYOUT_LAYOUTAUTHENTICATETOPHEADER = 12;

  private static final int LAYOUT_POPUPBIOMETRICSUGGESTION = 13;

  /**
   * Keyed by layout resource id with the local case number as value; the initial capacity matches
   * the 13 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_phone, LAYOUT_ACTIVITYACTIVATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authenticate, LAYOUT_ACTIVITYAUTHENTICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_biometric, LAYOUT_FRAGMENTENABLEBIOMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_password_link, LAYOUT_FRAGMENTREQUESTPASSWORDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_network_sign_in, LAYOUT_FRAGMENTSOCIALNETWORKSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_authenticate_top_header, LAYOUT_LAYOUTAUTHENTICATETOPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_biometric_suggestion, LAYOUT_POPUPBIOMETRICSUGGESTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_login yields 5, so the switch takes the LAYOUT_FRAGMENTLOGIN
    // case; any id not put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and reach the null return, so a view without a
    // tag only throws when its layout is one of these thirteen.
    if(localizedLayoutId > 0) {
      // The tag on the given view must be the string form of the layout it was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<name>_0"; any other non-null tag, for example
      // "layout/fragment_login_1" under case 5, ends in an IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATEPHONE: {
          if ("layout/activity_activate_phone_0".equals(tag)) {
            return new ActivatePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATE: {
          if ("layout/activity_authenticate_0".equals(tag)) {
            return new AuthenticateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new PasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENABLEBIOMETRIC: {
          if ("layout/fragment_enable_biometric_0".equals(tag)) {
            return new EnableBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_biometric is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new LoginPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORD: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return new NewPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPASSWORDLINK: {
          if ("layout/fragment_request_password_link_0".equals(tag)) {
            return new RequestPasswordLinkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_password_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new ResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALNETWORKSIGNIN: {
          if ("layout/fragment_social_network_sign_in_0".equals(tag)) {
            return new SocialNetworkSignInFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_network_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTHENTICATETOPHEADER: {
          if ("layout/layout_authenticate_top_header_0".equals(tag)) {
            return new LayoutAuthenticateTopHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_authenticate_top_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBIOMETRICSUGGESTION: {
          if ("layout/popup_biometric_suggestion_0".equals(tag)) {
            return new PopupBiometricSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_biometric_suggestion is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP, since every case inside the
    // switch either returns or throws.
    return null;
  }

  /**
   * Variant for a layout spread over several views; it never builds a binding and returns null in
   * every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so index 0 below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for the thirteen known layouts; a null tag
      // there throws the same RuntimeException as the single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: turns a tag such as "layout/activity_password_0" into
   * R.layout.activity_password.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that class, so its map is built on the first
    // call rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap, which is turned into 0; a found value is unboxed
    // to its layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for example 10 into "errorMsg"; ids outside 0 to 26
   * return null because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, with three mappers in fixed order: the data binding library's
   * base adapters, then the library module's mapper, then the user widget module's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrefen.library.DataBinderMapperImpl());
    result.add(new com.garrefen.userwidget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by id; as a nested class it is loaded only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0, "_all", stands for all variables at once; ids 1 to 26 follow the variable names in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "activity");
      sKeys.put(3, "body");
      sKeys.put(4, "bodySpan");
      sKeys.put(5, "buttonLabel");
      sKeys.put(6, "countDownTime");
      sKeys.put(7, "curLanguage");
      sKeys.put(8, "description");
      sKeys.put(9, "enableResendLink");
      sKeys.put(10, "errorMsg");
      sKeys.put(11, "fragment");
      sKeys.put(12, "hasBanner");
      sKeys.put(13, "isShowBanner");
      sKeys.put(14, "isShowBiometric");
      sKeys.put(15, "isShowCountDown");
      sKeys.put(16, "isShowForgotPassword");
      sKeys.put(17, "isViewOnly");
      sKeys.put(18, "languageIconRes");
      sKeys.put(19, "loginSpan");
      sKeys.put(20, "negativeLabel");
      sKeys.put(21, "optDescription");
      sKeys.put(22, "positiveLabel");
      sKeys.put(23, "provider");
      sKeys.put(24, "title");
      sKeys.put(25, "toolbarTitle");
      sKeys.put(26, "useLightToolbar");
    }
  }

  /**
   * Maps each accepted tag string to its layout resource id, the inverse of the tag checks in
   * getDataBinder, and is loaded on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Every key here must equal the tag accepted by the matching switch case, or getLayoutId and
      // getDataBinder would disagree about a layout.
      sKeys.put("layout/activity_activate_phone_0", R.layout.activity_activate_phone);
      sKeys.put("layout/activity_authenticate_0", R.layout.activity_authenticate);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/fragment_enable_biometric_0", R.layout.fragment_enable_biometric);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_request_password_link_0", R.layout.fragment_request_password_link);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_social_network_sign_in_0", R.layout.fragment_social_network_sign_in);
      sKeys.put("layout/layout_authenticate_top_header_0", R.layout.layout_authenticate_top_header);
      sKeys.put("layout/popup_biometric_suggestion_0", R.layout.popup_biometric_suggestion);
    }
  }
}
