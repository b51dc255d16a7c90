/*
 * Wraps a FrameLayout row from the item_truck_service layout with typed fields for a check icon, a
 * service icon and a tag text. inflate creates the row and passes it to bind. bind finds the three
 * children by id and throws, naming the first one missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.userprebooking.R;

import androidx.viewbinding.ViewBindings;

public final class TruckServiceItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatTextView tagText;

  private TruckServiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull AppCompatImageView serviceIcon,
      @NonNull AppCompatTextView tagText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.serviceIcon = serviceIcon;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the returned root is the row itself, while the parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.item_truck_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Field names differ from ids here: checkIcon is found as checkImg and tagText as
      // tagFrontTxt.
      id = R.id.checkImg;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.tagFrontTxt;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookups; a root of another type throws
      // ClassCastException here.
      return new TruckServiceItemBinding((FrameLayout) rootView, checkIcon, serviceIcon, tagText);
    }
    // Reports the first lookup that failed; for example, if checkImg was found but serviceIcon was
    // not, serviceIcon's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
