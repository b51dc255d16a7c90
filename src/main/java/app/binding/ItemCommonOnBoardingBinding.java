/*
 * Gives typed access to a ConstraintLayout-rooted layout holding an image, a square frame around
 * it, and main and secondary texts. bind checks each child by id in the order image, layoutImage,
 * subText, text. The first child that is missing ends the search and becomes the id named in the
 * exception. inflate creates the tree detached, adds it to the parent only when asked, and always
 * binds the layout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.library.R;
import com.garrefen.library.widget.SquareFrameLayout;

public final class ItemCommonOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SquareFrameLayout layoutImage;

  @NonNull
  public final AppCompatTextView subText;

  @NonNull
  public final AppCompatTextView text;

  private ItemCommonOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull SquareFrameLayout layoutImage,
      @NonNull AppCompatTextView subText, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.layoutImage = layoutImage;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the ConstraintLayout itself, which bind later
    // casts.
    View root = inflater.inflate(R.layout.item_common_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonOnBoardingBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // The image is checked before the frame that holds it. If both are missing, the error
      // reports image, because that is the first id tried.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      // The lookup searches below the root by id, not by parent, so the frame is accepted wherever
      // it sits beneath the root.
      SquareFrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.subText;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // If the first three children resolve and text does not, id is R.id.text when the break
      // runs.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a layout that lacks a child
      // throws NullPointerException before any ClassCastException can occur.
      return new ItemCommonOnBoardingBinding((ConstraintLayout) rootView, image, layoutImage,
          subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
