/*
 * View binding for the item_form layout. inflate creates the view tree, and bind looks up its five
 * child views by ID and returns a holder whose fields expose them. If a view is missing, bind
 * throws NullPointerException naming the first ID it did not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.R;

public final class FormItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView optionImage;

  @NonNull
  public final FrameLayout bottomButtonLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatTextView titleText;

  private FormItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView optionImage, @NonNull FrameLayout bottomButtonLayout,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView shareText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.optionImage = optionImage;
    this.bottomButtonLayout = bottomButtonLayout;
    this.descriptionText = descriptionText;
    this.shareText = shareText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the inflated root is returned rather than the parent.
    // The parent still supplies layout parameters and is attached to only through addView.
    View root = inflater.inflate(R.layout.item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that view's ID. When
    // every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.imvOption;
      AppCompatImageView optionImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.layoutBottomButton;
      FrameLayout bottomButtonLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView shareText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The field titleText is filled from R.id.tvTitle, since field names here differ from the
      // layout IDs.
      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FormItemBinding((ConstraintLayout) rootView, optionImage, bottomButtonLayout,
          descriptionText, shareText, titleText);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
