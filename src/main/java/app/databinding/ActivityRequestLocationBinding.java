/*
 * Binds the views of the activity_request_location layout so callers reach its seven required
 * children as typed final fields instead of repeated lookups. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass an already inflated root to bind
 * directly. bind resolves each id in a fixed order and constructs the binding only when every one
 * is found. The first missing id aborts with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRequestLocationBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the view it is given to FrameLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AhaButton actionButton;

  @NonNull
  public final AhaButton enterLocationButton;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout locationLoadingLayout;

  @NonNull
  public final AhaButton nextButton;

  private ActivityRequestLocationBinding(@NonNull FrameLayout rootView,
      @NonNull AhaButton actionButton, @NonNull AhaButton enterLocationButton,
      @NonNull ConstraintLayout hintLayout, @NonNull AppCompatImageView banner,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout locationLoadingLayout,
      @NonNull AhaButton nextButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.enterLocationButton = enterLocationButton;
    this.hintLayout = hintLayout;
    this.banner = banner;
    this.locationLayout = locationLayout;
    this.locationLoadingLayout = locationLoadingLayout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params.
    // Attaching is done by hand below, and bind still receives the same root either way.
    View root = inflater.inflate(R.layout.activity_request_location, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can name the missing view.
    int id;
    // Each lookup leaves this block on null. That skips the constructor and falls through to the
    // throw below.
    missingId: {
      id = R.id.actionBtn;
      // A view found under this id but of another type throws ClassCastException here, not the
      // missing-view error.
      AhaButton actionButton = (AhaButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.enter_location_btn;
      AhaButton enterLocationButton = (AhaButton) ViewBindings.findChildViewById(rootView, id);
      if (enterLocationButton == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ConstraintLayout hintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView banner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_loading_layout;
      LinearLayout locationLoadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLoadingLayout == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AhaButton nextButton = (AhaButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new ActivityRequestLocationBinding((FrameLayout) rootView, actionButton,
          enterLocationButton, hintLayout, banner, locationLayout, locationLoadingLayout,
          nextButton);
    }
    // Example: if only enter_location_btn is absent, id still holds its value, so the message ends
    // with that id's full resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
