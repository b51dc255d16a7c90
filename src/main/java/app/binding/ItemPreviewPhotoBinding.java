/*
 * Wraps a layout whose root is a PhotoView, exposing it as a typed field that is the same object
 * as the root. There are no children to look up, so bind can fail only on a null root or a root of
 * the wrong type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrefen.library.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private ItemPreviewPhotoBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the PhotoView itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
    // The check runs despite the NonNull annotation, so a null argument fails here with the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a PhotoView; both fields then hold
    // this same view.
    PhotoView photoView = (PhotoView) rootView;

    return new ItemPreviewPhotoBinding((PhotoView) rootView, photoView);
  }
}
