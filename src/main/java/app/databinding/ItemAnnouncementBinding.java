/*
 * Binds the item_announcement layout, a ConstraintLayout row with a category image and text, time
 * and title texts, and an unread image. inflate takes the parent explicitly, inflates detached,
 * attaches on request and then binds. bind finds the five ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * bind requires this view to exist in the layout, whatever its visibility, since it checks only
   * presence.
   */
  @NonNull
  public final AppCompatImageView unreadImage;

  private ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView categoryImage, @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView unreadImage) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unreadImage = unreadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps attaching under the attachToParent flag, with parent supplying
    // layout params.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can name the missing view.
    int id;
    // Field names differ from ids, for example categoryImage is catImg and timeText is timeTxt.
    // The error message uses the id name.
    missingId: {
      id = R.id.catImg;
      AppCompatImageView categoryImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.catTxt;
      AppCompatTextView categoryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unreadImg;
      AppCompatImageView unreadImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unreadImage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every @NonNull field holds a
      // view.
      return new ItemAnnouncementBinding((ConstraintLayout) rootView, categoryImage, categoryText,
          timeText, titleText, unreadImage);
    }
    // Example: with catTxt and unreadImg both absent, the block ends at catTxt, so only catTxt is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
