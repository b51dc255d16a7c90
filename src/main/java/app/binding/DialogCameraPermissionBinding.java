/*
 * Binds the dialog_camera_permission layout: a LinearLayout root holding an AhaButton for app
 * settings, a close image and a title text. inflate builds the tree from the layout resource,
 * attaches it to the parent only on request, and delegates to bind. bind fetches the three
 * children by ID and throws with the resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.R;
import com.garrefen.library.widget.AhaButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Library AhaButton found under R.id.appSettingsBtn; the view in the layout must be that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AhaButton appSettingsButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView titleView;

  private DialogCameraPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AhaButton appSettingsButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.appSettingsButton = appSettingsButton;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies the layout parameters during inflation, but the view is added to it
    // only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The settings button is checked first, so when it is absent the message names
      // appSettingsBtn even if the other views are missing too.
      id = R.id.appSettingsBtn;
      AhaButton appSettingsButton = (AhaButton) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogCameraPermissionBinding((LinearLayout) rootView, appSettingsButton,
          closeButton, titleView);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
