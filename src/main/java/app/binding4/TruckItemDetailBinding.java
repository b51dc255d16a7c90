/*
 * Binds the activity_truck_item_detail screen. inflate loads the layout, and bind looks up sixteen
 * child views by id in a fixed order, from buttonLayout through widthEdit, before building an
 * immutable holder around them and the root. The first lookup that returns null ends the search
 * and raises a NullPointerException carrying that view's resource name, so a binding is only ever
 * returned with every field set. The toolbar, texts, four edit fields, error text and confirm
 * button are public final fields for the activity to read and wire up.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TruckItemDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView guideButton;

  @NonNull
  public final AppCompatEditText heightEdit;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatTextView itemTypeLabel;

  @NonNull
  public final ConstraintLayout itemTypeLayout;

  @NonNull
  public final AppCompatEditText lengthEdit;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final HtmlTextView sizeLargeText;

  @NonNull
  public final HtmlTextView sizeMediumText;

  @NonNull
  public final HtmlTextView sizeSmallText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText weightEdit;

  @NonNull
  public final AppCompatEditText widthEdit;

  /**
   * Kept private and handed out through getRoot, which is the view an activity sets as its
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so the only way to get an instance is bind, which passes the root and sixteen views
   * it has already found non-null.
   */
  private TruckItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView guideButton,
      @NonNull AppCompatEditText heightEdit, @NonNull AppCompatTextView itemText,
      @NonNull AppCompatTextView itemTypeLabel, @NonNull ConstraintLayout itemTypeLayout,
      @NonNull AppCompatEditText lengthEdit, @NonNull AppCompatImageView rightImage,
      @NonNull HtmlTextView sizeLargeText, @NonNull HtmlTextView sizeMediumText,
      @NonNull HtmlTextView sizeSmallText, @NonNull Toolbar toolbar,
      @NonNull AppCompatEditText weightEdit, @NonNull AppCompatEditText widthEdit) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.guideButton = guideButton;
    this.heightEdit = heightEdit;
    this.itemText = itemText;
    this.itemTypeLabel = itemTypeLabel;
    this.itemTypeLayout = itemTypeLayout;
    this.lengthEdit = lengthEdit;
    this.rightImage = rightImage;
    this.sizeLargeText = sizeLargeText;
    this.sizeMediumText = sizeMediumText;
    this.sizeSmallText = sizeSmallText;
    this.toolbar = toolbar;
    this.weightEdit = weightEdit;
    this.widthEdit = widthEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Form suited to activities: there is no parent, so the root takes no layout params from one
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, and when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_truck_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckItemDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in the order listed, and id is overwritten before each one, so a break
    // leaves id on the first absent view. For example, if every view is present except sizeMTxt
    // and widthEdit, the search stops at sizeMTxt and widthEdit is never looked up.
    missingId: {
      id = R.id.buttonLayout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.guideBtn;
      AppCompatTextView guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.heightEdit;
      AppCompatEditText heightEdit = ViewBindings.findChildViewById(rootView, id);
      if (heightEdit == null) {
        break missingId;
      }

      id = R.id.itemTxt;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemTypeLabel;
      AppCompatTextView itemTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeLabel == null) {
        break missingId;
      }

      id = R.id.itemTypeLayout;
      ConstraintLayout itemTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeLayout == null) {
        break missingId;
      }

      id = R.id.lengthEdit;
      AppCompatEditText lengthEdit = ViewBindings.findChildViewById(rootView, id);
      if (lengthEdit == null) {
        break missingId;
      }

      id = R.id.rightImg;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.sizeLTxt;
      HtmlTextView sizeLargeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeLargeText == null) {
        break missingId;
      }

      id = R.id.sizeMTxt;
      HtmlTextView sizeMediumText = ViewBindings.findChildViewById(rootView, id);
      if (sizeMediumText == null) {
        break missingId;
      }

      id = R.id.sizeSTxt;
      HtmlTextView sizeSmallText = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmallText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightEdit;
      AppCompatEditText weightEdit = ViewBindings.findChildViewById(rootView, id);
      if (weightEdit == null) {
        break missingId;
      }

      id = R.id.widthEdit;
      AppCompatEditText widthEdit = ViewBindings.findChildViewById(rootView, id);
      if (widthEdit == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded. The root itself must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new TruckItemDetailBinding((ConstraintLayout) rootView, buttonLayout, confirmButton,
          errorText, guideButton, heightEdit, itemText, itemTypeLabel, itemTypeLayout, lengthEdit,
          rightImage, sizeLargeText, sizeMediumText, sizeSmallText, toolbar, weightEdit, widthEdit);
    }
    // getResourceName expands the numeric id into its full resource name for the message. It
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
