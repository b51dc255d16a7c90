/*
 * Gives a rating dialog typed access to its header labels, its avatar image and a row of five star
 * images. inflate builds the tree and passes the root to bind. bind resolves eleven children in a
 * fixed order, then builds the holder or throws naming the first missing id. The stars are
 * separate fields rather than a collection, so code that treats them as a sequence must list them
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class RatingBottomDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The m-prefixed names follow layout ids such as mAvatarImg; here they are public fields of the
   * holder.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView mAvatarImg;

  @androidx.annotation.NonNull
  public final android.widget.TextView mNameTxt;

  @androidx.annotation.NonNull
  public final android.widget.TextView mOrderIdTxt;

  @androidx.annotation.NonNull
  public final android.widget.TextView mPlateTxt;

  @androidx.annotation.NonNull
  public final android.widget.TextView mTimeTxt;

  @androidx.annotation.NonNull
  public final android.widget.TextView ratingTitle;

  /**
   * star1 to star5 map to the layout ids star_1 to star_5, and the field order matches the numeric
   * suffix.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView star1;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView star2;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView star3;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView star4;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView star5;

  private RatingBottomDialogBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView mAvatarImg,
      @androidx.annotation.NonNull android.widget.TextView mNameTxt,
      @androidx.annotation.NonNull android.widget.TextView mOrderIdTxt,
      @androidx.annotation.NonNull android.widget.TextView mPlateTxt,
      @androidx.annotation.NonNull android.widget.TextView mTimeTxt,
      @androidx.annotation.NonNull android.widget.TextView ratingTitle,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView star1,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView star2,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView star3,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView star4,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView star5) {
    this.rootView = rootView;
    this.mAvatarImg = mAvatarImg;
    this.mNameTxt = mNameTxt;
    this.mOrderIdTxt = mOrderIdTxt;
    this.mPlateTxt = mPlateTxt;
    this.mTimeTxt = mTimeTxt;
    this.ratingTitle = ratingTitle;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RatingBottomDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; if attachToParent is true and the parent is null,
    // addView fails.
    View root = inflater.inflate(R.layout.rating_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RatingBottomDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first absent child. If star_3
    // is missing, star_4 and star_5 are never searched and the message names star_3.
    missingId: {
      id = R.id.mAvatarImg;
      androidx.appcompat.widget.AppCompatImageView mAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarImg == null) {
        break missingId;
      }

      id = R.id.mNameTxt;
      android.widget.TextView mNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (mNameTxt == null) {
        break missingId;
      }

      id = R.id.mOrderIdTxt;
      android.widget.TextView mOrderIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (mOrderIdTxt == null) {
        break missingId;
      }

      id = R.id.mPlateTxt;
      android.widget.TextView mPlateTxt = ViewBindings.findChildViewById(rootView, id);
      if (mPlateTxt == null) {
        break missingId;
      }

      id = R.id.mTimeTxt;
      android.widget.TextView mTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTxt == null) {
        break missingId;
      }

      id = R.id.rating_title;
      android.widget.TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.star_1;
      androidx.appcompat.widget.AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      androidx.appcompat.widget.AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      androidx.appcompat.widget.AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      androidx.appcompat.widget.AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      androidx.appcompat.widget.AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot; any other root type throws
      // ClassCastException.
      return new RatingBottomDialogBinding((LinearLayout) rootView, mAvatarImg, mNameTxt,
          mOrderIdTxt, mPlateTxt, mTimeTxt, ratingTitle, star1, star2, star3, star4, star5);
    }
    // Only reached through a break from the block above, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
