/*
 * View binding for the new_order_route_item_v2 layout: a ConstraintLayout root with thirteen child
 * views, made up of images, texts, a LinearLayout and three plain View lines. inflate builds the
 * tree and passes its root to bind. bind looks up each child by ID in a fixed order and constructs
 * the holder only when all are found. If a lookup fails, bind throws NullPointerException naming
 * the first missing ID in that order, so when several views are missing the message shows only the
 * earliest one.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.R;

public final class OrderRouteItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowButton;

  @NonNull
  public final AppCompatTextView codText;

  @NonNull
  public final AppCompatImageView deleteButton;

  /**
   * Typed as View, so the layout may use any view class at this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView errorButton;

  @NonNull
  public final AppCompatImageView indicatorView;

  @NonNull
  public final LinearLayout codLayout;

  @NonNull
  public final View lineAbove;

  @NonNull
  public final View lineBelow;

  @NonNull
  public final AppCompatTextView namePhoneText;

  @NonNull
  public final AppCompatTextView routeText;

  @NonNull
  public final AppCompatTextView shortAddressText;

  /**
   * Filled from the view with ID tvD2DEnabled.
   */
  @NonNull
  public final AppCompatTextView tollText;

  private OrderRouteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowButton, @NonNull AppCompatTextView codText,
      @NonNull AppCompatImageView deleteButton, @NonNull View divider,
      @NonNull AppCompatImageView errorButton, @NonNull AppCompatImageView indicatorView,
      @NonNull LinearLayout codLayout, @NonNull View lineAbove, @NonNull View lineBelow,
      @NonNull AppCompatTextView namePhoneText, @NonNull AppCompatTextView routeText,
      @NonNull AppCompatTextView shortAddressText, @NonNull AppCompatTextView tollText) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.codText = codText;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.errorButton = errorButton;
    this.indicatorView = indicatorView;
    this.codLayout = codLayout;
    this.lineAbove = lineAbove;
    this.lineBelow = lineBelow;
    this.namePhoneText = namePhoneText;
    this.routeText = routeText;
    this.shortAddressText = shortAddressText;
    this.tollText = tollText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so inflate returns the new root. When attachToParent is true, the
    // root is added with addView instead.
    View root = inflater.inflate(R.layout.new_order_route_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRouteItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.arrowBtn;
      AppCompatImageView arrowButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      // codText comes from R.id.cod, while codLayout below comes from R.id.layoutCod.
      id = R.id.cod;
      AppCompatTextView codText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codText == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AppCompatImageView deleteButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The plain View lookups have no cast, so divider, lineAbove and lineBelow accept any view
      // type.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorBtn;
      AppCompatImageView errorButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      // Each cast requires the view at the ID to be that class or a subclass. A different class
      // throws ClassCastException, not the missing-view error.
      id = R.id.indicator_v;
      AppCompatImageView indicatorView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.layoutCod;
      LinearLayout codLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.lineAbove;
      View lineAbove = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineAbove == null) {
        break missingId;
      }

      id = R.id.lineBelow;
      View lineBelow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineBelow == null) {
        break missingId;
      }

      id = R.id.namePhoneTxt;
      AppCompatTextView namePhoneText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (namePhoneText == null) {
        break missingId;
      }

      id = R.id.route_text;
      AppCompatTextView routeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.shortAddressTxt;
      AppCompatTextView shortAddressText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shortAddressText == null) {
        break missingId;
      }

      id = R.id.tvD2DEnabled;
      AppCompatTextView tollText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tollText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root itself must be a
      // ConstraintLayout.
      return new OrderRouteItemBinding((ConstraintLayout) rootView, arrowButton, codText,
          deleteButton, divider, errorButton, indicatorView, codLayout, lineAbove, lineBelow,
          namePhoneText, routeText, shortAddressText, tollText);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
