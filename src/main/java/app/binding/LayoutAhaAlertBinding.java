package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrefen.library.R;

/** View binding of layout_aha_alert.xml. */
public final class LayoutAhaAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView ahaAlertDescription;

  @NonNull
  public final AppCompatImageView ahaAlertIcon;

  @NonNull
  public final AppCompatTextView ahaAlertTitle;

  @NonNull
  public final AppCompatTextView ahaAlterButtonText;

  @NonNull
  public final CardView alertCard;

  private LayoutAhaAlertBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView ahaAlertDescription, @NonNull AppCompatImageView ahaAlertIcon, @NonNull AppCompatTextView ahaAlertTitle, @NonNull AppCompatTextView ahaAlterButtonText, @NonNull CardView alertCard) {
    this.rootView = rootView;
    this.ahaAlertDescription = ahaAlertDescription;
    this.ahaAlertIcon = ahaAlertIcon;
    this.ahaAlertTitle = ahaAlertTitle;
    this.ahaAlterButtonText = ahaAlterButtonText;
    this.alertCard = alertCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAhaAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAhaAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_aha_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAhaAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ahaAlertDescription;
      AppCompatTextView ahaAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (ahaAlertDescription == null) {
        break missingId;
      }

      id = R.id.ahaAlertIcon;
      AppCompatImageView ahaAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ahaAlertIcon == null) {
        break missingId;
      }

      id = R.id.ahaAlertTitle;
      AppCompatTextView ahaAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (ahaAlertTitle == null) {
        break missingId;
      }

      id = R.id.ahaAlterButtonText;
      AppCompatTextView ahaAlterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ahaAlterButtonText == null) {
        break missingId;
      }

      id = R.id.alertCard;
      CardView alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      return new LayoutAhaAlertBinding((FrameLayout) rootView, ahaAlertDescription, ahaAlertIcon, ahaAlertTitle, ahaAlterButtonText, alertCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
