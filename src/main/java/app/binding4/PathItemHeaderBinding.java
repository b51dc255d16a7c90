/*
 * Binds the path-item header layout, a LinearLayout root with a header image and two text views,
 * to typed fields. inflate creates the tree detached and calls bind. bind finds each child by id
 * under the root and throws, naming the first absent one.
 */
package app.binding4;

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

import com.garrefen.userprebooking.R;

public final class PathItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView headImg;

  @NonNull
  public final AppCompatTextView numRecipientTxt;

  @NonNull
  public final AppCompatTextView nwTitleTxt;

  private PathItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView headImg,
      @NonNull AppCompatTextView numRecipientTxt, @NonNull AppCompatTextView nwTitleTxt) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.numRecipientTxt = numRecipientTxt;
    this.nwTitleTxt = nwTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the new root. When attachToParent
    // is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.nw_path_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathItemHeaderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookup order is headImg, then numRecipientTxt, then nwTitleTxt. If the first two are both
    // missing, only headImg's id is reported.
    missingId: {
      id = R.id.headImg;
      AppCompatImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.numRecipientTxt;
      AppCompatTextView numRecipientTxt = ViewBindings.findChildViewById(rootView, id);
      if (numRecipientTxt == null) {
        break missingId;
      }

      id = R.id.nwTitleTxt;
      AppCompatTextView nwTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (nwTitleTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException after all children were found.
      return new PathItemHeaderBinding((LinearLayout) rootView, headImg, numRecipientTxt,
          nwTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
