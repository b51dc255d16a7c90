/*
 * Binds the chat_sdk_row_image_message_user row, a LinearLayout root with a rounded photo, a
 * progress bar and a time text. It mirrors the friend image row but uses a different layout
 * resource, root type and photo ID, so each row must be bound with its own class. bind fetches
 * children in the order photoImg, progressBar, txt_time and stops at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.library.R;
import com.garrefen.library.widget.RoundCornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageMessageUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  private ImageMessageUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView photoView, @NonNull ProgressBar progressBar,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation. The view joins parent only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.chat_sdk_row_image_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMessageUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.photoImg;
      RoundCornerImageView photoView = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ImageMessageUserBinding((LinearLayout) rootView, photoView, progressBar, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
