/*
 * Binds the dialog_fragment_image_source layout, a LinearLayout with a close icon, a title row and
 * two text views used as gallery and take-picture actions. Each inflate call produces a detached
 * or parent-attached tree and then calls bind, which resolves five children in sequence inside the
 * labelled block missingId. The constructor is private, so bind is the only way to get an
 * instance, and every public field is non-null once it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentImageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * The gallery and take-picture actions are AppCompatTextView instances, and no listener is set
   * on them in this class.
   */
  @NonNull
  public final AppCompatTextView galleryButton;

  @NonNull
  public final AppCompatTextView takePictureButton;

  /**
   * titleLayout and titleView are each looked up from the root by their own ID, so both IDs must
   * exist in the layout even if one view sits inside the other.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleView;

  private DialogFragmentImageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView galleryButton,
      @NonNull AppCompatTextView takePictureButton, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.galleryButton = galleryButton;
    this.takePictureButton = takePictureButton;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the caller must add the returned root itself; when it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentImageSourceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The five lookups happen in a fixed order. For example, if titleLayout and titleTxt are
      // both absent, the first break comes at titleLayout and only that name appears in the
      // message.
      id = R.id.closeBtn;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.galleryBtn;
      AppCompatTextView galleryButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.takePictureBtn;
      AppCompatTextView takePictureButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogFragmentImageSourceBinding((LinearLayout) rootView, closeButton,
          galleryButton, takePictureButton, titleLayout, titleView);
    }
    // id still holds the ID of the lookup that failed, because each lookup assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
