/*
 * Resolves this module's layouts to their binding classes for androidx data binding. A static
 * SparseIntArray turns each R.layout id into a local code from 1 to 29. getDataBinder switches on
 * that code, checks the root view's tag and builds the matching binding. getLayoutId and
 * convertBrIdToString run the reverse lookups from tag strings to layout ids and from BR ids to
 * property names. collectDependencies names three other mappers that cover layouts this one does
 * not know.
 */
package com.garrefen.userprofile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.userprofile.binding.ActivityAccountVerificationBindingImpl;
import app.userprofile.binding.ActivityAskingVerifyCodBindingImpl;
import app.userprofile.binding.LinkSocialBinding;
import app.userprofile.binding.SingleFrameBinding;
import app.userprofile.binding.UserCategoryContentBinding;
import app.userprofile.binding.CategoryBindingImpl;
import app.userprofile.binding.DialogChooseUserTypeBindingImpl;
import app.userprofile.binding.EiAvatarDialogBindingImpl;
import app.userprofile.binding.EiIdDialogBindingImpl;
import app.userprofile.binding.FragmentAvBindingImpl;
import app.userprofile.binding.HotlineContinueBinding;
import app.userprofile.binding.NotificationTextBindingImpl;
import app.userprofile.binding.FragmentAvFailBindingImpl;
import app.userprofile.binding.FragmentEkycBindingImpl;
import app.userprofile.binding.FragmentUserCategoryNewBindingImpl;
import app.userprofile.binding.FragmentUserTypeBindingImpl;
import app.userprofile.binding.VerifyBusinessBindingImpl;
import app.userprofile.binding.BenefitStatusBinding;
import app.userprofile.binding.AddCategoryButtonBinding;
import app.userprofile.binding.RegisterPhotoBindingImpl;
import app.userprofile.binding.RegisterPhotoFooterBindingImpl;
import app.userprofile.binding.RegisterPhotoHeaderBindingImpl;
import app.userprofile.binding.SubCategoryItemBindingImpl;
import app.userprofile.binding.ItemUserTypeBindingImpl;
import app.userprofile.binding.ItemVerifyUserTypeBindingImpl;
import app.userprofile.binding.IdentityFormBindingImpl;
import app.userprofile.binding.LayoutMissMatchCategoryBindingImpl;
import app.userprofile.binding.LayoutAddStoreImageBindingImpl;
import app.userprofile.binding.ProfileFormBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTVERIFICATION = 1;

  private static final int LAYOUT_ACTIVITYASKINGVERIFYCOD = 2;

  private static final int LAYOUT_ACTIVITYLINKSOCIALACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYPROFILENEW = 4;

  private static final int LAYOUT_ACTIVITYUSERCATEGORY = 5;

  private static final int LAYOUT_DIALOGADDCATEGORY = 6;

  private static final int LAYOUT_DIALOGCHOOSEUSERTYPE = 7;

  private static final int LAYOUT_DIALOGEIAVATAR = 8;

  private static final int LAYOUT_DIALOGEIID = 9;

  private static final int LAYOUT_FRAGMENTAV = 10;

  private static final int LAYOUT_FRAGMENTAVACCOUNTEXIST = 11;

  private static final int LAYOUT_FRAGMENTAVCONFIRMATION = 12;

  private static final int LAYOUT_FRAGMENTAVFAIL = 13;

  private static final int LAYOUT_FRAGMENTEKYC = 14;

  private static final int LAYOUT_FRAGMENTUSERCATEGORYNEW = 15;

  private static final int LAYOUT_FRAGMENTUSERTYPE = 16;

  private static final int LAYOUT_FRAGMENTVERIFYBUSINESS = 17;

  private static final int LAYOUT_FRAGMENTVERIFYSTATUS = 18;

  private static final int LAYOUT_ITEMADDCATEGORY = 19;

  private static final int LAYOUT_ITEMREGISTERPHOTO = 20;

  private static final int LAYOUT_ITEMREGISTERPHOTOFOOTER = 21;

  private static final int LAYOUT_ITEMREGISTERPHOTOHEADER = 22;

  private static final int LAYOUT_ITEMSUBCATEGORY = 23;

  private static final int LAYOUT_ITEMUSERTYPE = 24;

  private static final int LAYOUT_ITEMVERIFYUSERTYPE = 25;

  private static final int LAYOUT_LAYOUTCORPORATEFORM = 26;

  private static final int LAYOUT_LAYOUTMISSMATCHCATEGORY = 27;

  private static final int LAYOUT_LAYOUTSMEFORM = 28;

  private static final int LAYOUT_POPUPUSERTYPEFORM = 29;

  /**
   * The initial capacity of 29 matches the 29 entries put below; more entries would make the array
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put links one layout resource to its local code. A layout left out here makes
    // getDataBinder return null for it even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_verification, LAYOUT_ACTIVITYACCOUNTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_asking_verify_cod, LAYOUT_ACTIVITYASKINGVERIFYCOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_social_account, LAYOUT_ACTIVITYLINKSOCIALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_new, LAYOUT_ACTIVITYPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_category, LAYOUT_ACTIVITYUSERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_category, LAYOUT_DIALOGADDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_user_type, LAYOUT_DIALOGCHOOSEUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ei_avatar, LAYOUT_DIALOGEIAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ei_id, LAYOUT_DIALOGEIID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av, LAYOUT_FRAGMENTAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_account_exist, LAYOUT_FRAGMENTAVACCOUNTEXIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_confirmation, LAYOUT_FRAGMENTAVCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_fail, LAYOUT_FRAGMENTAVFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ekyc, LAYOUT_FRAGMENTEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_category_new, LAYOUT_FRAGMENTUSERCATEGORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type, LAYOUT_FRAGMENTUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_business, LAYOUT_FRAGMENTVERIFYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_status, LAYOUT_FRAGMENTVERIFYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_category, LAYOUT_ITEMADDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_photo, LAYOUT_ITEMREGISTERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_photo_footer, LAYOUT_ITEMREGISTERPHOTOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_photo_header, LAYOUT_ITEMREGISTERPHOTOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_type, LAYOUT_ITEMUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verify_user_type, LAYOUT_ITEMVERIFYUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_corporate_form, LAYOUT_LAYOUTCORPORATEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_miss_match_category, LAYOUT_LAYOUTMISSMATCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sme_form, LAYOUT_LAYOUTSMEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_user_type_form, LAYOUT_POPUPUSERTYPEFORM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper plus two other module mappers; data binding also consults these, so
    // their layouts need no entries here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrefen.library.DataBinderMapperImpl());
    result.add(new com.garrefen.userwidget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.fragment_av yields 10 and selects the fragment_av case, while an id
    // from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A bound layout's root carries a tag of the form layout/<name>_0, which each case compares
      // against its own name.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to any variant, so the call fails instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag, for example layout/fragment_av_1
      // on a fragment_av view, throws an IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTVERIFICATION: {
          if("layout/activity_account_verification_0".equals(tag)) {
            return new ActivityAccountVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKINGVERIFYCOD: {
          if("layout/activity_asking_verify_cod_0".equals(tag)) {
            return new ActivityAskingVerifyCodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_asking_verify_cod is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKSOCIALACCOUNT: {
          if("layout/activity_link_social_account_0".equals(tag)) {
            // The binding class name differs from the layout name, so renaming LinkSocialBinding
            // means updating this case and the import.
            return new LinkSocialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_social_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILENEW: {
          if("layout/activity_profile_new_0".equals(tag)) {
            // activity_profile_new is bound by SingleFrameBinding, not by a class named after the
            // layout.
            return new SingleFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCATEGORY: {
          if("layout/activity_user_category_0".equals(tag)) {
            // activity_user_category maps to UserCategoryContentBinding.
            return new UserCategoryContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCATEGORY: {
          if("layout/dialog_add_category_0".equals(tag)) {
            // dialog_add_category is bound by CategoryBindingImpl.
            return new CategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEUSERTYPE: {
          if("layout/dialog_choose_user_type_0".equals(tag)) {
            return new DialogChooseUserTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_user_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEIAVATAR: {
          if("layout/dialog_ei_avatar_0".equals(tag)) {
            return new EiAvatarDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ei_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEIID: {
          if("layout/dialog_ei_id_0".equals(tag)) {
            return new EiIdDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ei_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAV: {
          if("layout/fragment_av_0".equals(tag)) {
            return new FragmentAvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVACCOUNTEXIST: {
          if("layout/fragment_av_account_exist_0".equals(tag)) {
            // fragment_av_account_exist maps to HotlineContinueBinding, so a search by layout name
            // will not find this class.
            return new HotlineContinueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_account_exist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVCONFIRMATION: {
          if("layout/fragment_av_confirmation_0".equals(tag)) {
            // fragment_av_confirmation maps to NotificationTextBindingImpl.
            return new NotificationTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVFAIL: {
          if("layout/fragment_av_fail_0".equals(tag)) {
            return new FragmentAvFailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEKYC: {
          if("layout/fragment_ekyc_0".equals(tag)) {
            return new FragmentEkycBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ekyc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCATEGORYNEW: {
          if("layout/fragment_user_category_new_0".equals(tag)) {
            return new FragmentUserCategoryNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_category_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERTYPE: {
          if("layout/fragment_user_type_0".equals(tag)) {
            return new FragmentUserTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYBUSINESS: {
          if("layout/fragment_verify_business_0".equals(tag)) {
            return new VerifyBusinessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYSTATUS: {
          if("layout/fragment_verify_status_0".equals(tag)) {
            // fragment_verify_status maps to BenefitStatusBinding.
            return new BenefitStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCATEGORY: {
          if("layout/item_add_category_0".equals(tag)) {
            // item_add_category maps to AddCategoryButtonBinding.
            return new AddCategoryButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERPHOTO: {
          if("layout/item_register_photo_0".equals(tag)) {
            return new RegisterPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_register_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERPHOTOFOOTER: {
          if("layout/item_register_photo_footer_0".equals(tag)) {
            return new RegisterPhotoFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_register_photo_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERPHOTOHEADER: {
          if("layout/item_register_photo_header_0".equals(tag)) {
            return new RegisterPhotoHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_register_photo_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBCATEGORY: {
          if("layout/item_sub_category_0".equals(tag)) {
            return new SubCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERTYPE: {
          if("layout/item_user_type_0".equals(tag)) {
            return new ItemUserTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFYUSERTYPE: {
          if("layout/item_verify_user_type_0".equals(tag)) {
            return new ItemVerifyUserTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_verify_user_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCORPORATEFORM: {
          if("layout/layout_corporate_form_0".equals(tag)) {
            // layout_corporate_form is bound by IdentityFormBindingImpl.
            return new IdentityFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_corporate_form is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMISSMATCHCATEGORY: {
          if("layout/layout_miss_match_category_0".equals(tag)) {
            return new LayoutMissMatchCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_miss_match_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSMEFORM: {
          if("layout/layout_sme_form_0".equals(tag)) {
            // layout_sme_form is bound by LayoutAddStoreImageBindingImpl, whose name does not
            // match the layout.
            return new LayoutAddStoreImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sme_form is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUSERTYPEFORM: {
          if("layout/popup_user_type_form_0".equals(tag)) {
            // popup_user_type_form maps to ProfileFormBinding.
            return new ProfileFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_user_type_form is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; the null lets the caller
    // try the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early on a null or empty array means views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other entries in views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for a tag that is not found.
    if (tag == null) {
      return 0;
    }
    // "layout/fragment_av_0" gives R.layout.fragment_av; an unknown tag gives null from the map,
    // which becomes 0 rather than a failed unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys run from 0 to 12, so 10 gives "title"; any id outside that range returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder whose table is built only when convertBrIdToString first touches it, because
   * Java initializes a class on first use.
   */
  private static class InnerBrLookup {
    /**
     * Thirteen entries with keys 0 to 12, each naming one bindable property.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Key 0 is the data binding name for a change to all properties.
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
      sKeys.put(12, "userType");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each key must be spelled exactly as there for
   * getLayoutId to find the layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 29 covers one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Keys follow the layout/<name>_0 pattern, and values are the R.layout ids, not the local
      // codes.
      sKeys.put("layout/activity_account_verification_0", R.layout.activity_account_verification);
      sKeys.put("layout/activity_asking_verify_cod_0", R.layout.activity_asking_verify_cod);
      sKeys.put("layout/activity_link_social_account_0", R.layout.activity_link_social_account);
      sKeys.put("layout/activity_profile_new_0", R.layout.activity_profile_new);
      sKeys.put("layout/activity_user_category_0", R.layout.activity_user_category);
      sKeys.put("layout/dialog_add_category_0", R.layout.dialog_add_category);
      sKeys.put("layout/dialog_choose_user_type_0", R.layout.dialog_choose_user_type);
      sKeys.put("layout/dialog_ei_avatar_0", R.layout.dialog_ei_avatar);
      sKeys.put("layout/dialog_ei_id_0", R.layout.dialog_ei_id);
      sKeys.put("layout/fragment_av_0", R.layout.fragment_av);
      sKeys.put("layout/fragment_av_account_exist_0", R.layout.fragment_av_account_exist);
      sKeys.put("layout/fragment_av_confirmation_0", R.layout.fragment_av_confirmation);
      sKeys.put("layout/fragment_av_fail_0", R.layout.fragment_av_fail);
      sKeys.put("layout/fragment_ekyc_0", R.layout.fragment_ekyc);
      sKeys.put("layout/fragment_user_category_new_0", R.layout.fragment_user_category_new);
      sKeys.put("layout/fragment_user_type_0", R.layout.fragment_user_type);
      sKeys.put("layout/fragment_verify_business_0", R.layout.fragment_verify_business);
      sKeys.put("layout/fragment_verify_status_0", R.layout.fragment_verify_status);
      sKeys.put("layout/item_add_category_0", R.layout.item_add_category);
      sKeys.put("layout/item_register_photo_0", R.layout.item_register_photo);
      sKeys.put("layout/item_register_photo_footer_0", R.layout.item_register_photo_footer);
      sKeys.put("layout/item_register_photo_header_0", R.layout.item_register_photo_header);
      sKeys.put("layout/item_sub_category_0", R.layout.item_sub_category);
      sKeys.put("layout/item_user_type_0", R.layout.item_user_type);
      sKeys.put("layout/item_verify_user_type_0", R.layout.item_verify_user_type);
      sKeys.put("layout/layout_corporate_form_0", R.layout.layout_corporate_form);
      sKeys.put("layout/layout_miss_match_category_0", R.layout.layout_miss_match_category);
      sKeys.put("layout/layout_sme_form_0", R.layout.layout_sme_form);
      sKeys.put("layout/popup_user_type_form_0", R.layout.popup_user_type_form);
    }
  }
}
