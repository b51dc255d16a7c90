/*
 * Gives typed access to a LinearLayout-rooted layout holding an option image and its label text.
 * inflate creates the row detached, adds it to the parent if requested, and binds the root. bind
 * checks the image first and then the text; the first missing child stops the search and is
 * reported by id in the exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.R;

public final class ItemImageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView optionImg;

  @NonNull
  public final AppCompatTextView optionTxt;

  private ItemImageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView optionImg, @NonNull AppCompatTextView optionTxt) {
    this.rootView = rootView;
    this.optionImg = optionImg;
    this.optionTxt = optionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned value as the LinearLayout root, which
    // bind needs in order to cast it.
    View root = inflater.inflate(R.layout.item_image_option, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOptionBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // When both children are missing, the error names optionImg, because it is tried first.
      id = R.id.optionImg;
      AppCompatImageView optionImg = ViewBindings.findChildViewById(rootView, id);
      if (optionImg == null) {
        break missingId;
      }

      // Reaching this line means the image resolved, so a failure here leaves id set to
      // R.id.optionTxt.
      id = R.id.optionTxt;
      AppCompatTextView optionTxt = ViewBindings.findChildViewById(rootView, id);
      if (optionTxt == null) {
        break missingId;
      }

      return new ItemImageOptionBinding((LinearLayout) rootView, optionImg, optionTxt);
    }
    // getResourceName resolves the integer id back to its declared entry name, so the message
    // shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
