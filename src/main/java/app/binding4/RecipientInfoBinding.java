/*
 * Binds the activity_nwrecipient_info layout, rooted at a ConstraintLayout, to 40 final view
 * fields. These include TextInputEditText and RoundTextInputLayout views, AutoCompleteTextView
 * fields, a RadioGroup and three radio buttons, a RecyclerView, a ProgressBar, a NestedScrollView
 * and a Toolbar. The parent-less inflate delegates to the three-argument one, which inflates
 * unattached and passes the root to bind. bind resolves every field by id in a fixed order and
 * throws on the first one missing, so a constructed instance never holds a null view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.InstantAutoComplete;
import com.garrefen.library.widget.RoundTextInputLayout;
import com.garrefen.userprebooking.R;
import com.google.android.material.textfield.TextInputEditText;

public final class RecipientInfoBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor from bind's lookups,
   * so none can be null or be replaced later.
   */
  @NonNull
  public final RoundTextInputLayout addressDetailLayout;

  /**
   * addressEdit and addressDetailLayout come from separate lookups over the whole tree. bind does
   * not check that one sits inside the other, and the same holds for every edit and layout pair
   * below.
   */
  @NonNull
  public final TextInputEditText addressEdit;

  /**
   * The four cod fields are independent lookups, so any one of them missing stops bind even when
   * the other three exist.
   */
  @NonNull
  public final TextInputEditText codEdit;

  @NonNull
  public final AppCompatTextView codErrorTxt;

  @NonNull
  public final RoundTextInputLayout codInputLayout;

  @NonNull
  public final LinearLayout codLayout;

  /**
   * Typed as AppCompatTextView, so the view with this id must be that class or a subclass. A plain
   * Button with this id throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView confirmBtn;

  /**
   * A FrameLayout, so only container and View methods are available through this field.
   */
  @NonNull
  public final FrameLayout contactBtn;

  @NonNull
  public final RoundTextInputLayout districtLayout;

  /**
   * Typed as AutoCompleteTextView, as are provinceSpinner and wardSpinner. Callers therefore use
   * AutoCompleteTextView methods on them.
   */
  @NonNull
  public final AutoCompleteTextView districtSpinner;

  /**
   * A ProgressBar bound separately from feeTxt. Nothing here sets either view's visibility or
   * text.
   */
  @NonNull
  public final ProgressBar feeProgress;

  @NonNull
  public final AppCompatTextView feeTxt;

  /**
   * The four itemCost views, like the cod group, are each required, so removing any one from the
   * layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView itemCostDesTxt;

  @NonNull
  public final TextInputEditText itemCostEdit;

  @NonNull
  public final RoundTextInputLayout itemCostInputLayout;

  @NonNull
  public final LinearLayout itemCostLayout;

  @NonNull
  public final TextInputEditText itemNameEdit;

  @NonNull
  public final TextInputEditText itemOrderIdEdit;

  @NonNull
  public final AppCompatTextView moreBtn;

  /**
   * Typed as the library InstantAutoComplete rather than AutoCompleteTextView, so the layout must
   * declare that class, or a subclass, under this id.
   */
  @NonNull
  public final InstantAutoComplete nameEdit;

  @NonNull
  public final RoundTextInputLayout nameLayout;

  @NonNull
  public final AppCompatRadioButton notViewNotTestOption;

  /**
   * The RadioGroup is bound on its own. The three AppCompatRadioButton fields are found by their
   * own ids, not through this group.
   */
  @NonNull
  public final RadioGroup noteOptions;

  @NonNull
  public final AppCompatTextView packageMoreInfoBtn;

  @NonNull
  public final LinearLayout packageMoreInfoLayout;

  /**
   * Only the RecyclerView reference is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView packageSizeList;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final RoundTextInputLayout phoneLayout;

  @NonNull
  public final RoundTextInputLayout provinceLayout;

  @NonNull
  public final AutoCompleteTextView provinceSpinner;

  @NonNull
  public final AppCompatTextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the androidx.appcompat Toolbar class, so the layout must use that class rather than
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * viewAndTestOption, viewNotTestOption and notViewNotTestOption are all AppCompatRadioButton.
   * bind neither reads which is checked nor checks that they sit inside noteOptions.
   */
  @NonNull
  public final AppCompatRadioButton viewAndTestOption;

  @NonNull
  public final AppCompatRadioButton viewNotTestOption;

  @NonNull
  public final RoundTextInputLayout wardLayout;

  @NonNull
  public final AutoCompleteTextView wardSpinner;

  @NonNull
  public final TextInputEditText weightEdit;

  @NonNull
  public final RoundTextInputLayout weightLayout;

  /**
   * Private, so bind is the only way to obtain an instance. The parameters run in the same order
   * as the fields and as bind's lookups.
   */
  private RecipientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextInputLayout addressDetailLayout, @NonNull TextInputEditText addressEdit,
      @NonNull TextInputEditText codEdit, @NonNull AppCompatTextView codErrorTxt,
      @NonNull RoundTextInputLayout codInputLayout, @NonNull LinearLayout codLayout,
      @NonNull AppCompatTextView confirmBtn, @NonNull FrameLayout contactBtn,
      @NonNull RoundTextInputLayout districtLayout, @NonNull AutoCompleteTextView districtSpinner,
      @NonNull ProgressBar feeProgress, @NonNull AppCompatTextView feeTxt,
      @NonNull AppCompatTextView itemCostDesTxt, @NonNull TextInputEditText itemCostEdit,
      @NonNull RoundTextInputLayout itemCostInputLayout, @NonNull LinearLayout itemCostLayout,
      @NonNull TextInputEditText itemNameEdit, @NonNull TextInputEditText itemOrderIdEdit,
      @NonNull AppCompatTextView moreBtn, @NonNull InstantAutoComplete nameEdit,
      @NonNull RoundTextInputLayout nameLayout,
      @NonNull AppCompatRadioButton notViewNotTestOption, @NonNull RadioGroup noteOptions,
      @NonNull AppCompatTextView packageMoreInfoBtn, @NonNull LinearLayout packageMoreInfoLayout,
      @NonNull RecyclerView packageSizeList, @NonNull TextInputEditText phoneEdit,
      @NonNull RoundTextInputLayout phoneLayout, @NonNull RoundTextInputLayout provinceLayout,
      @NonNull AutoCompleteTextView provinceSpinner, @NonNull AppCompatTextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull AppCompatRadioButton viewAndTestOption,
      @NonNull AppCompatRadioButton viewNotTestOption, @NonNull RoundTextInputLayout wardLayout,
      @NonNull AutoCompleteTextView wardSpinner, @NonNull TextInputEditText weightEdit,
      @NonNull RoundTextInputLayout weightLayout) {
    this.rootView = rootView;
    this.addressDetailLayout = addressDetailLayout;
    this.addressEdit = addressEdit;
    this.codEdit = codEdit;
    this.codErrorTxt = codErrorTxt;
    this.codInputLayout = codInputLayout;
    this.codLayout = codLayout;
    this.confirmBtn = confirmBtn;
    this.contactBtn = contactBtn;
    this.districtLayout = districtLayout;
    this.districtSpinner = districtSpinner;
    this.feeProgress = feeProgress;
    this.feeTxt = feeTxt;
    this.itemCostDesTxt = itemCostDesTxt;
    this.itemCostEdit = itemCostEdit;
    this.itemCostInputLayout = itemCostInputLayout;
    this.itemCostLayout = itemCostLayout;
    this.itemNameEdit = itemNameEdit;
    this.itemOrderIdEdit = itemOrderIdEdit;
    this.moreBtn = moreBtn;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.notViewNotTestOption = notViewNotTestOption;
    this.noteOptions = noteOptions;
    this.packageMoreInfoBtn = packageMoreInfoBtn;
    this.packageMoreInfoLayout = packageMoreInfoLayout;
    this.packageSizeList = packageSizeList;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.provinceLayout = provinceLayout;
    this.provinceSpinner = provinceSpinner;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.viewAndTestOption = viewAndTestOption;
    this.viewNotTestOption = viewNotTestOption;
    this.wardLayout = wardLayout;
    this.wardSpinner = wardSpinner;
    this.weightEdit = weightEdit;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed return type lets callers use the ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static RecipientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. The root therefore gets no parent layout
    // params, is not added anywhere, and the addView branch that would need a parent is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than the parent.
    // The root is added to parent only afterwards, and only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nwrecipient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the missing view
    // used in the exception message.
    int id;
    missingId: {
      // Lookups run in case-sensitive alphabetical order of id name, with notViewNotTestOption
      // before noteOptions. That order decides which view is reported when several are absent.
      id = R.id.addressDetailLayout;
      // findChildViewById is generic, so a view with this id but an incompatible class throws
      // ClassCastException at the assignment, before the null check.
      RoundTextInputLayout addressDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailLayout == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      TextInputEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      // If codEdit is absent, the block breaks here with id still set to R.id.codEdit. The
      // remaining 37 lookups never run, and the message names codEdit.
      id = R.id.codEdit;
      TextInputEditText codEdit = ViewBindings.findChildViewById(rootView, id);
      if (codEdit == null) {
        break missingId;
      }

      id = R.id.codErrorTxt;
      AppCompatTextView codErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (codErrorTxt == null) {
        break missingId;
      }

      id = R.id.codInputLayout;
      RoundTextInputLayout codInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codInputLayout == null) {
        break missingId;
      }

      id = R.id.codLayout;
      LinearLayout codLayout = ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contactBtn;
      FrameLayout contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.districtLayout;
      RoundTextInputLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      AutoCompleteTextView districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.feeProgress;
      ProgressBar feeProgress = ViewBindings.findChildViewById(rootView, id);
      if (feeProgress == null) {
        break missingId;
      }

      id = R.id.feeTxt;
      AppCompatTextView feeTxt = ViewBindings.findChildViewById(rootView, id);
      if (feeTxt == null) {
        break missingId;
      }

      id = R.id.itemCostDesTxt;
      AppCompatTextView itemCostDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCostDesTxt == null) {
        break missingId;
      }

      id = R.id.itemCostEdit;
      TextInputEditText itemCostEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemCostEdit == null) {
        break missingId;
      }

      id = R.id.itemCostInputLayout;
      RoundTextInputLayout itemCostInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCostInputLayout == null) {
        break missingId;
      }

      id = R.id.itemCostLayout;
      LinearLayout itemCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCostLayout == null) {
        break missingId;
      }

      id = R.id.itemNameEdit;
      TextInputEditText itemNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemNameEdit == null) {
        break missingId;
      }

      id = R.id.itemOrderIdEdit;
      TextInputEditText itemOrderIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderIdEdit == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      AppCompatTextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      InstantAutoComplete nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RoundTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The radio buttons and noteOptions are looked up independently. Any one missing breaks here
      // even if the other three are present.
      id = R.id.notViewNotTestOption;
      AppCompatRadioButton notViewNotTestOption = ViewBindings.findChildViewById(rootView, id);
      if (notViewNotTestOption == null) {
        break missingId;
      }

      id = R.id.noteOptions;
      RadioGroup noteOptions = ViewBindings.findChildViewById(rootView, id);
      if (noteOptions == null) {
        break missingId;
      }

      id = R.id.packageMoreInfoBtn;
      AppCompatTextView packageMoreInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (packageMoreInfoBtn == null) {
        break missingId;
      }

      id = R.id.packageMoreInfoLayout;
      LinearLayout packageMoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageMoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.packageSizeList;
      RecyclerView packageSizeList = ViewBindings.findChildViewById(rootView, id);
      if (packageSizeList == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      RoundTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.provinceLayout;
      RoundTextInputLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.provinceSpinner;
      AutoCompleteTextView provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      AppCompatTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAndTestOption;
      AppCompatRadioButton viewAndTestOption = ViewBindings.findChildViewById(rootView, id);
      if (viewAndTestOption == null) {
        break missingId;
      }

      id = R.id.viewNotTestOption;
      AppCompatRadioButton viewNotTestOption = ViewBindings.findChildViewById(rootView, id);
      if (viewNotTestOption == null) {
        break missingId;
      }

      id = R.id.wardLayout;
      RoundTextInputLayout wardLayout = ViewBindings.findChildViewById(rootView, id);
      if (wardLayout == null) {
        break missingId;
      }

      id = R.id.wardSpinner;
      AutoCompleteTextView wardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wardSpinner == null) {
        break missingId;
      }

      id = R.id.weightEdit;
      TextInputEditText weightEdit = ViewBindings.findChildViewById(rootView, id);
      if (weightEdit == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means none of the 40 lookups broke
      // out.
      id = R.id.weightLayout;
      RoundTextInputLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new RecipientInfoBinding((ConstraintLayout) rootView, addressDetailLayout, addressEdit,
          codEdit, codErrorTxt, codInputLayout, codLayout, confirmBtn, contactBtn, districtLayout,
          districtSpinner, feeProgress, feeTxt, itemCostDesTxt, itemCostEdit, itemCostInputLayout,
          itemCostLayout, itemNameEdit, itemOrderIdEdit, moreBtn, nameEdit, nameLayout,
          notViewNotTestOption, noteOptions, packageMoreInfoBtn, packageMoreInfoLayout,
          packageSizeList, phoneEdit, phoneLayout, provinceLayout, provinceSpinner, retryBtn,
          retryLayout, scrollView, toolbar, viewAndTestOption, viewNotTestOption, wardLayout,
          wardSpinner, weightEdit, weightLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing weightEdit yields Missing
    // required view with ID: <package>:id/weightEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
