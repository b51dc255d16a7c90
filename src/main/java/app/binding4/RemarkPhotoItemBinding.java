/*
 * Binds R.layout.remark_photo_items to four typed child views through view binding. inflate
 * creates the hierarchy, and bind checks each id in turn. It builds the binding only when all four
 * are found; otherwise it throws with the missing id's name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrefen.userprebooking.R;

public final class RemarkPhotoItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view that bind was given, cast to RelativeLayout and returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView deleteBtn;

  public final FrameLayout layoutImage;

  public final ProgressBar loading;

  public final AppCompatImageView photo;

  private RemarkPhotoItemBinding(RelativeLayout rootView,
      AppCompatImageView deleteBtn, FrameLayout layoutImage,
      ProgressBar loading, AppCompatImageView photo) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.layoutImage = layoutImage;
    this.loading = loading;
    this.photo = photo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RemarkPhotoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the returned view the layout root,
    // so bind searches the right tree. parent is still used for the root's layout params and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.remark_photo_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RemarkPhotoItemBinding.bind(root);
  }

  public static RemarkPhotoItemBinding bind(View rootView) {
    int id;
    // Any break skips the return and lands on the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.deleteBtn;
      AppCompatImageView deleteBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new RemarkPhotoItemBinding((RelativeLayout) rootView, deleteBtn, layoutImage, loading,
          photo);
    }
    // Looks up the resource name of the failed id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
