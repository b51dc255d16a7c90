/*
 * Binds the notification-permission screen's banner image and its allow and skip buttons to typed
 * fields. Both inflate forms build the layout detached and pass its root to bind, which checks
 * each child by ID in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.user.R;

public final class AllowNotificationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AhaButton allowBtn;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AhaButton skipBtn;

  private AllowNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AhaButton allowBtn, @NonNull AppCompatImageView ivBanner,
      @NonNull AhaButton skipBtn) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.ivBanner = ivBanner;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching happens only below.
    View root = inflater.inflate(R.layout.activity_allow_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the error path, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.allowBtn;
      AhaButton allowBtn = (AhaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      AhaButton skipBtn = (AhaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AllowNotificationBinding((ConstraintLayout) rootView, allowBtn, ivBanner, skipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
