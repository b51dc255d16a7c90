/*
 * Gives typed access to a CardView-rooted alert layout with a description, an icon, a title and a
 * button text. bind checks those four children by id and stops at the first one that is missing.
 * The card field is the root itself and needs no lookup. inflate builds the tree detached,
 * optionally adds it to the parent, and binds the root. The public field names differ from the
 * resource ids they come from, so the error message uses the resource id names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.R;

public final class LayoutAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView alertDescription;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final AppCompatTextView alertTitle;

  @NonNull
  public final AppCompatTextView alertButtonText;

  @NonNull
  public final CardView alertCard;

  private LayoutAlertBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView alertDescription, @NonNull AppCompatImageView alertIcon,
      @NonNull AppCompatTextView alertTitle, @NonNull AppCompatTextView alertButtonText,
      @NonNull CardView alertCard) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.alertButtonText = alertButtonText;
    this.alertCard = alertCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root that bind casts at the end.
    View root = inflater.inflate(R.layout.layout_aha_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order description, icon, title, button text. If description and icon
      // resolve but the title does not, id is R.id.ahaAlertTitle when the break runs.
      id = R.id.ahaAlertDescription;
      AppCompatTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.ahaAlertIcon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.ahaAlertTitle;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // This id's resource name is not the same as the field name alertButtonText, so a failure
      // here reports the resource name ahaAlterButtonText.
      id = R.id.ahaAlterButtonText;
      AppCompatTextView alertButtonText = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonText == null) {
        break missingId;
      }

      // The card is the root itself, so alertCard and rootView refer to one object. The cast comes
      // after the lookups, so a missing child is reported before a wrong root type.
      CardView alertCard = (CardView) rootView;

      return new LayoutAlertBinding((CardView) rootView, alertDescription, alertIcon,
          alertTitle, alertButtonText, alertCard);
    }
    // id is always assigned here, because every break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
