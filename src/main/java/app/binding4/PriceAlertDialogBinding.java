/*
 * Binds a price alert dialog layout rooted at a LinearLayout and exposes its frame container,
 * divider, close image and title text. inflate builds the view, attaches it only on request, and
 * passes it to bind. bind looks up the four children by ID in order and builds the holder when all
 * exist, otherwise throwing an exception that names the first missing ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView titleText;

  private PriceAlertDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout containerLayout, @NonNull View divider,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PriceAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the dialog root itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_price_alert_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, with id still set to the ID that
    // failed. For example, a layout lacking the divider reports R.id.divider.
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The field is named closeButton but is bound from the view with ID imvClose.
      id = R.id.imvClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without any check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new PriceAlertDialogBinding((LinearLayout) rootView, containerLayout, divider,
          closeButton, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
