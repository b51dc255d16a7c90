/*
 * Binds a dialog layout with a title, a message, a logo image and an add button under a
 * LinearLayout root. inflate creates the tree without attaching, adds it to the parent only on
 * request, then calls bind. bind resolves the four ids in a fixed order and throws on the first
 * missing one. The finished binding holds only final references and no other state.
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

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

public final class PremiumInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id btnAdd, the first id bind checks.
   */
  @NonNull
  public final AhaButton addButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private PremiumInsuranceBinding(@NonNull LinearLayout rootView, @NonNull AhaButton addButton,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.logoImage = logoImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the dialog root rather than the parent;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_premium_insurance, parent, false);
    // parent must be non-null here, since addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumInsuranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AhaButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.logoImv;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // messageText and titleText share a type, so their order must match the constructor or the
      // two texts swap without a compile error.
      return new PremiumInsuranceBinding((LinearLayout) rootView, addButton, logoImage, messageText,
          titleText);
    }
    // id still holds the lookup that failed, and its resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
