/*
 * Wraps the recipient-info screen layout and resolves each of its views once into final fields, so
 * callers reach views through this object instead of repeating id lookups. Both inflate overloads
 * lead into bind. bind walks a fixed list of ids and stops at the first one absent from the
 * inflated tree, throwing an exception. If every id is found, it hands all the views to the
 * private constructor. Two fields are bindings of included sections rather than views: bind finds
 * their root views and passes them to those sections' own bind methods. Instances hold no other
 * state and are built only through inflate or bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.ItemDescriptionView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Every field is assigned once in the constructor, and none is null once bind returns, because
 * bind never reaches the constructor while any lookup is missing.
 */
public final class ActivityRecipientInfoV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentScrollView;

  /**
   * Filled from the view with id icAddressContainer. Several fields have names that differ from
   * their layout ids, so trace a field to the layout through the lookups in bind, not through the
   * field name.
   */
  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final RecyclerView addressLevelList;

  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final AppCompatTextView addressLine2Text;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AhaEditText addressDetailsEdit;

  @NonNull
  public final AppCompatTextView infoTitleText;

  /**
   * Typed as TextView and filled from btn_select_location_on_maps; any behaviour beyond a TextView
   * comes from the layout, not from this binding.
   */
  @NonNull
  public final TextView selectLocationOnMapsText;

  @NonNull
  public final AppCompatTextView autoFillText;

  @NonNull
  public final AppCompatTextView addressViewText;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout scrollPanel;

  @NonNull
  public final LinearLayoutCompat itemDescriptionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final AppCompatTextView stopPointLabelText;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final AhaButton confirmButton;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanel;

  @NonNull
  public final AhaEditText nameEdit;

  @NonNull
  public final AhaEditText phoneEdit;

  @NonNull
  public final FloatingActionButton btnClose;

  @NonNull
  public final FloatingActionButton btnReportLocation;

  @NonNull
  public final AppCompatImageView icAddressPickup;

  @NonNull
  public final AppCompatImageView icAddressStopPoint;

  @NonNull
  public final AppCompatImageView icStopPointEdit;

  @NonNull
  public final AppCompatTextView stopIndexText;

  @NonNull
  public final FrameLayout contactBtn;

  @NonNull
  public final ItemDescriptionView itemDescription;

  /**
   * A nested binding, not a view: the children of the included section are reached through its
   * fields, and its root is the view found under id codSection.
   */
  @NonNull
  public final CodSectionBinding codSection;

  @NonNull
  public final ItemValueSectionBinding itemValueSection;

  /**
   * Host for Compose content inside this view-based layout; this binding only finds it and sets no
   * content.
   */
  @NonNull
  public final ComposeView inputSuggestionView;

  /**
   * The parameter order differs from the field order, and many parameters share the type
   * AppCompatTextView. The argument list in bind must therefore follow this signature position by
   * position: swapping two text views still compiles but binds the wrong widgets.
   */
  private ActivityRecipientInfoV2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addressLevelList, @NonNull AppCompatTextView addressLine2Text,
      @NonNull AppCompatTextView addressText, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomPanel, @NonNull FloatingActionButton btnClose,
      @NonNull FloatingActionButton btnReportLocation,
      @NonNull TextView selectLocationOnMapsText, @NonNull CodSectionBinding codSection,
      @NonNull AhaButton confirmButton, @NonNull FrameLayout contactBtn,
      @NonNull ScrollView contentScrollView, @NonNull ConstraintLayout addressContainer,
      @NonNull AppCompatImageView icAddressPickup, @NonNull AppCompatImageView icAddressStopPoint,
      @NonNull AppCompatImageView icStopPointEdit, @NonNull AppCompatTextView infoTitleText,
      @NonNull ComposeView inputSuggestionView, @NonNull ItemDescriptionView itemDescription,
      @NonNull ItemValueSectionBinding itemValueSection, @NonNull CardView addressLayout,
      @NonNull LinearLayout levelLayout, @NonNull LinearLayoutCompat itemDescriptionLayout,
      @NonNull FrameLayout mapContainer, @NonNull AhaEditText nameEdit,
      @NonNull AhaEditText phoneEdit, @NonNull LinearLayout scrollPanel,
      @NonNull SlidingUpPanelLayout slidingUpPanel, @NonNull AhaEditText addressDetailsEdit,
      @NonNull AppCompatTextView autoFillText, @NonNull AppCompatTextView stopPointLabelText,
      @NonNull AppCompatTextView addressViewText, @NonNull AppCompatTextView stopIndexText) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.addressContainer = addressContainer;
    this.addressLevelList = addressLevelList;
    this.addressLayout = addressLayout;
    this.addressLine2Text = addressLine2Text;
    this.addressText = addressText;
    this.addressDetailsEdit = addressDetailsEdit;
    this.infoTitleText = infoTitleText;
    this.selectLocationOnMapsText = selectLocationOnMapsText;
    this.autoFillText = autoFillText;
    this.addressViewText = addressViewText;
    this.levelLayout = levelLayout;
    this.scrollPanel = scrollPanel;
    this.itemDescriptionLayout = itemDescriptionLayout;
    this.bottomLayout = bottomLayout;
    this.mapContainer = mapContainer;
    this.stopPointLabelText = stopPointLabelText;
    this.bottomPanel = bottomPanel;
    this.confirmButton = confirmButton;
    this.slidingUpPanel = slidingUpPanel;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.btnClose = btnClose;
    this.btnReportLocation = btnReportLocation;
    this.icAddressPickup = icAddressPickup;
    this.icAddressStopPoint = icAddressStopPoint;
    this.icStopPointEdit = icStopPointEdit;
    this.stopIndexText = stopIndexText;
    this.contactBtn = contactBtn;
    this.itemDescription = itemDescription;
    this.codSection = codSection;
    this.itemValueSection = itemValueSection;
    this.inputSuggestionView = inputSuggestionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the screen goes inside an existing ViewGroup.
   */
  @NonNull
  public static ActivityRecipientInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipientInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the new root when it attaches, and bind needs the new root. Passing parent
    // still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_recipient_info_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_recipient_info_v2 or an equivalent tree whose root is a
   * FrameLayout. The final cast throws ClassCastException for any other root type, and any listed
   * id missing from the tree under rootView ends in the exception at the bottom.
   */
  @NonNull
  public static ActivityRecipientInfoV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the id that failed.
    // When several ids are absent, the order of the steps only decides which one is reported.
    missingId: {
      id = R.id.addressLevelList;
      RecyclerView addressLevelList = ViewBindings.findChildViewById(rootView, id);
      if (addressLevelList == null) {
        break missingId;
      }

      id = R.id.addressLine2Txt;
      AppCompatTextView addressLine2Txt = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Txt == null) {
        break missingId;
      }

      id = R.id.addressTxt;
      AppCompatTextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FloatingActionButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReportLocation;
      FloatingActionButton btnReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnReportLocation == null) {
        break missingId;
      }

      id = R.id.btn_select_location_on_maps;
      TextView btnSelectLocationOnMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLocationOnMaps == null) {
        break missingId;
      }

      // Looked up as a plain View because its children belong to the included section; the typed
      // fields come from CodSectionBinding.bind on the next step.
      id = R.id.codSection;
      View codSection = ViewBindings.findChildViewById(rootView, id);
      if (codSection == null) {
        break missingId;
      }
      // Runs as soon as the section root is found, before the remaining ids are checked.
      CodSectionBinding binding_codSection = CodSectionBinding.bind(codSection);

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

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.icAddressContainer;
      ConstraintLayout icAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (icAddressContainer == null) {
        break missingId;
      }

      id = R.id.icAddressPickup;
      AppCompatImageView icAddressPickup = ViewBindings.findChildViewById(rootView, id);
      if (icAddressPickup == null) {
        break missingId;
      }

      id = R.id.icAddressStopPoint;
      AppCompatImageView icAddressStopPoint = ViewBindings.findChildViewById(rootView, id);
      if (icAddressStopPoint == null) {
        break missingId;
      }

      id = R.id.icStopPointEdit;
      AppCompatImageView icStopPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (icStopPointEdit == null) {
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

      id = R.id.itemDescription;
      ItemDescriptionView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      // Same pattern as codSection: the plain view found here is passed to
      // ItemValueSectionBinding.bind.
      id = R.id.itemValueSection;
      View itemValueSection = ViewBindings.findChildViewById(rootView, id);
      if (itemValueSection == null) {
        break missingId;
      }
      ItemValueSectionBinding binding_itemValueSection = ItemValueSectionBinding.bind(itemValueSection);

      id = R.id.layoutAddress;
      CardView layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.lnItemDescription;
      LinearLayoutCompat lnItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnItemDescription == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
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

      id = R.id.scrollPanel;
      LinearLayout scrollPanel = ViewBindings.findChildViewById(rootView, id);
      if (scrollPanel == null) {
        break missingId;
      }

      // The layout id sliding_up uses an underscore, while the field it fills is slidingUpPanel.
      id = R.id.sliding_up;
      SlidingUpPanelLayout slidingUp = ViewBindings.findChildViewById(rootView, id);
      if (slidingUp == null) {
        break missingId;
      }

      id = R.id.stopIndexText;
      AppCompatTextView stopIndexText = ViewBindings.findChildViewById(rootView, id);
      if (stopIndexText == null) {
        break missingId;
      }

      // Despite the tv prefix in the id, the lookup expects an edit text widget, and the result
      // lands in addressDetailsEdit.
      id = R.id.tvAddressDetails;
      AhaEditText tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tvAutoFill;
      AppCompatTextView tvAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoFill == null) {
        break missingId;
      }

      id = R.id.tvStopPointLabel;
      AppCompatTextView tvStopPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPointLabel == null) {
        break missingId;
      }

      id = R.id.txtViewAddress;
      AppCompatTextView txtViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAddress == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The arguments follow the constructor
      // signature, not the field order, so tvAddressDetails, tvAutoFill, tvStopPointLabel and
      // txtViewAddress land in addressDetailsEdit, autoFillText, stopPointLabelText and
      // addressViewText.
      return new ActivityRecipientInfoV2Binding((FrameLayout) rootView, addressLevelList, addressLine2Txt,
          addressTxt, bottomLayout, bottomPanel, btnClose, btnReportLocation,
          btnSelectLocationOnMaps, binding_codSection, confirmBtn, contactBtn, contentScrollView,
          icAddressContainer, icAddressPickup, icAddressStopPoint, icStopPointEdit, infoTitleTxt,
          inputSuggestionView, itemDescription, binding_itemValueSection, layoutAddress,
          levelLayout, lnItemDescription, mapContainer, nameEdit, phoneEdit, scrollPanel,
          slidingUp, tvAddressDetails, tvAutoFill, tvStopPointLabel, txtViewAddress, stopIndexText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id rather than an integer; it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a caller that does not catch it fails at bind time
    // with the missing id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
