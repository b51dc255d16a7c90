/*
 * Binds the chat_sdk_row_image_message_friend row, whose RelativeLayout root contains a rounded
 * image, a progress bar and a time label. inflate builds the row and passes its root to bind. bind
 * resolves the three children in order and throws, naming the first missing ID, rather than
 * returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.library.R;
import com.garrefen.library.widget.RoundCornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageMessageFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.friendPhotoImg, while the user image row uses R.id.photoImg, so the two
   * bindings cannot be used on each other's layout.
   */
  @NonNull
  public final RoundCornerImageView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  private ImageMessageFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView photoView, @NonNull ProgressBar progressBar,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the row is added to parent at once; adding the same root again
    // anywhere throws IllegalStateException, because the view already has a parent.
    View root = inflater.inflate(R.layout.chat_sdk_row_image_message_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMessageFriendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.friendPhotoImg;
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

      // The root must be the layout's RelativeLayout; this root type differs from the user row's
      // LinearLayout.
      return new ImageMessageFriendBinding((RelativeLayout) rootView, photoView, progressBar,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
