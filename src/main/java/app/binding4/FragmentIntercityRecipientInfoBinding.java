/*
 * Binds the intercity recipient-info screen to typed fields. These include name, phone and address
 * inputs, two check boxes, an embedded codSection layout, a ComposeView, a navigation bar and a
 * bottom area with confirm and contact views. inflate creates the view tree unattached and passes
 * it to bind. bind resolves twenty-two child ids in a fixed order, and for codSection it builds a
 * nested CodVerifyBinding over the found view. The first id that cannot be found stops the search
 * and is reported by resource name in a NullPointerException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.library.widget_v1.AhaNavigationBar;
import com.garrefen.userprebooking.R;

public final class FragmentIntercityRecipientInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to LinearLayoutCompat, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView btnChangeAddress;

  @NonNull
  public final AppCompatCheckBox cbTest;

  @NonNull
  public final AppCompatCheckBox cbView;

  /**
   * A nested binding rather than a View. It is created by CodVerifyBinding.bind over the view
   * found at codSection, so that binding's own setup runs inside this class's bind.
   */
  @NonNull
  public final CodVerifyBinding codSection;

  @NonNull
  public final AhaButton confirmBtn;

  @NonNull
  public final FrameLayout contactBtn;

  @NonNull
  public final ConstraintLayout ctNWNote;

  @NonNull
  public final AhaEditText edtAddressDetail;

  @NonNull
  public final AhaEditText edtAddressNote;

  @NonNull
  public final AhaEditText edtDistrict;

  @NonNull
  public final AhaEditText edtProvince;

  @NonNull
  public final AhaEditText edtWard;

  /**
   * A Guideline is a ConstraintLayout helper view; it is looked up like any other child, and its
   * absence also fails bind.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final AppCompatTextView infoTitleTxt;

  /**
   * A ComposeView hosts Compose content inside this view hierarchy. bind only finds it and sets no
   * content.
   */
  @NonNull
  public final ComposeView inputSuggestionView;

  @NonNull
  public final AhaEditText nameEdit;

  @NonNull
  public final AhaEditText phoneEdit;

  @NonNull
  public final AhaNavigationBar toolbar;

  @NonNull
  public final AppCompatTextView tvAutoFill;

  @NonNull
  public final AppCompatTextView tvNoteCodeTitle;

  @NonNull
  public final AppCompatTextView tvStopPointLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentIntercityRecipientInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatTextView btnChangeAddress,
      @NonNull AppCompatCheckBox cbTest, @NonNull AppCompatCheckBox cbView,
      @NonNull CodVerifyBinding codSection, @NonNull AhaButton confirmBtn,
      @NonNull FrameLayout contactBtn, @NonNull ConstraintLayout ctNWNote,
      @NonNull AhaEditText edtAddressDetail, @NonNull AhaEditText edtAddressNote,
      @NonNull AhaEditText edtDistrict, @NonNull AhaEditText edtProvince,
      @NonNull AhaEditText edtWard, @NonNull Guideline glCenter,
      @NonNull AppCompatTextView infoTitleTxt, @NonNull ComposeView inputSuggestionView,
      @NonNull AhaEditText nameEdit, @NonNull AhaEditText phoneEdit,
      @NonNull AhaNavigationBar toolbar, @NonNull AppCompatTextView tvAutoFill,
      @NonNull AppCompatTextView tvNoteCodeTitle, @NonNull AppCompatTextView tvStopPointLabel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnChangeAddress = btnChangeAddress;
    this.cbTest = cbTest;
    this.cbView = cbView;
    this.codSection = codSection;
    this.confirmBtn = confirmBtn;
    this.contactBtn = contactBtn;
    this.ctNWNote = ctNWNote;
    this.edtAddressDetail = edtAddressDetail;
    this.edtAddressNote = edtAddressNote;
    this.edtDistrict = edtDistrict;
    this.edtProvince = edtProvince;
    this.edtWard = edtWard;
    this.glCenter = glCenter;
    this.infoTitleTxt = infoTitleTxt;
    this.inputSuggestionView = inputSuggestionView;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.toolbar = toolbar;
    this.tvAutoFill = tvAutoFill;
    this.tvNoteCodeTitle = tvNoteCodeTitle;
    this.tvStopPointLabel = tvStopPointLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntercityRecipientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. Inflating with a null parent means the root gets
    // no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntercityRecipientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root, which it casts to
    // LinearLayoutCompat. Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_intercity_recipient_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntercityRecipientInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first missing view's
    // id. For example, if edtDistrict is missing, the ten earlier views were found, the eleven
    // later ones are never searched, and the message names edtDistrict.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnChangeAddress;
      AppCompatTextView btnChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.cbTest;
      AppCompatCheckBox cbTest = ViewBindings.findChildViewById(rootView, id);
      if (cbTest == null) {
        break missingId;
      }

      id = R.id.cbView;
      AppCompatCheckBox cbView = ViewBindings.findChildViewById(rootView, id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.codSection;
      // Found as a plain View, because only the nested binding below needs its concrete type.
      View codSection = ViewBindings.findChildViewById(rootView, id);
      if (codSection == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If CodVerifyBinding.bind throws, that exception leaves
      // this method, and the views after codSection are not searched.
      CodVerifyBinding binding_codSection = CodVerifyBinding.bind(codSection);

      id = R.id.confirmBtn;
      AhaButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contactBtn;
      FrameLayout contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.ctNWNote;
      ConstraintLayout ctNWNote = ViewBindings.findChildViewById(rootView, id);
      if (ctNWNote == null) {
        break missingId;
      }

      id = R.id.edtAddressDetail;
      AhaEditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      id = R.id.edtAddressNote;
      AhaEditText edtAddressNote = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressNote == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      AhaEditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtProvince;
      AhaEditText edtProvince = ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }

      id = R.id.edtWard;
      AhaEditText edtWard = ViewBindings.findChildViewById(rootView, id);
      if (edtWard == null) {
        break missingId;
      }

      // Even a layout-only helper such as this Guideline is a required view here.
      id = R.id.glCenter;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.infoTitleTxt;
      AppCompatTextView infoTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTxt == null) {
        break missingId;
      }

      id = R.id.inputSuggestionView;
      ComposeView inputSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (inputSuggestionView == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      AhaEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      AhaEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AhaNavigationBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAutoFill;
      AppCompatTextView tvAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoFill == null) {
        break missingId;
      }

      id = R.id.tvNoteCodeTitle;
      AppCompatTextView tvNoteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvStopPointLabel;
      AppCompatTextView tvStopPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPointLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast requires the root to be a
      // LinearLayoutCompat.
      return new FragmentIntercityRecipientInfoBinding((LinearLayoutCompat) rootView, bottomLayout,
          btnChangeAddress, cbTest, cbView, binding_codSection, confirmBtn, contactBtn, ctNWNote,
          edtAddressDetail, edtAddressNote, edtDistrict, edtProvince, edtWard, glCenter,
          infoTitleTxt, inputSuggestionView, nameEdit, phoneEdit, toolbar, tvAutoFill,
          tvNoteCodeTitle, tvStopPointLabel);
    }
    // Converts the numeric id left by the failed step into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
