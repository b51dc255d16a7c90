/*
 * Binds the permission-request dialog: an icon, title, message, an allow button and a close button
 * inside a LinearLayout root. bind resolves the five children in a fixed order and either returns
 * a complete binding or throws naming the first id it could not find; inflate inflates the layout,
 * optionally attaches it, then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton allowPermissionButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton allowPermissionButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.allowPermissionButton = allowPermissionButton;
    this.closeButton = closeButton;
    this.icon = icon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The dialog content view; the same object bind received.
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below, before
    // binding.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on failure it holds the id that was not found.
    int id;
    missingId: {
      // Order decides the error: if both the allow button and the icon are missing, the message
      // names the allow button because it is checked first.
      id = R.id.btnAllowPermission;
      AppCompatButton allowPermissionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (allowPermissionButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        // Leaves the block early, skipping the message and title lookups.
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outer element is a LinearLayout; another type would
      // throw ClassCastException here.
      return new DialogRequestPermissionBinding((LinearLayout) rootView, allowPermissionButton,
          closeButton, icon, messageText, titleText);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
