/*
 * Holds direct references to the four views of the contact permission dialog layout. inflate
 * builds the layout and passes its root to bind, which looks up each view under that root and
 * throws as soon as one is absent. getRoot returns the LinearLayout root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class DialogContactPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appSettingsButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final AppCompatTextView titleText;

  private DialogContactPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appSettingsButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView saveButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.appSettingsButton = appSettingsButton;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent still supplies layout
    // parameters; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view, and no
    // later lookups run.
    missingId: {
      id = R.id.appSettingsBtn;
      AppCompatTextView appSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogContactPermissionBinding((LinearLayout) rootView, appSettingsButton,
          closeButton, saveButton, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, which the
    // NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
