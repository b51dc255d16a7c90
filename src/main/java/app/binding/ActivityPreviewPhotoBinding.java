/*
 * Binds the three views of the activity_preview_photo layout under a ConstraintLayout root: a
 * close button, a ViewPager2 for the photos and an image-count text. inflate builds the tree,
 * attaches it to parent only when asked, and passes it to bind. bind looks each view up by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garrefen.library.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnClose;

  @NonNull
  public final ViewPager2 pagerPhoto;

  @NonNull
  public final AppCompatTextView tvImageCount;

  private ActivityPreviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnClose, @NonNull ViewPager2 pagerPhoto,
      @NonNull AppCompatTextView tvImageCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pagerPhoto = pagerPhoto;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's resource id.
    int id;
    // Any null lookup jumps to the throw with id still set to that view's resource id; for
    // example, a missing pagerPhoto is reported by name even though btnClose was found.
    missingId: {
      id = R.id.btnClose;
      FloatingActionButton btnClose = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pagerPhoto;
      ViewPager2 pagerPhoto = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerPhoto == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      AppCompatTextView tvImageCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityPreviewPhotoBinding((ConstraintLayout) rootView, btnClose, pagerPhoto,
          tvImageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
