/*
 * Binds the featured_item card layout, exposing the card root and five children: two images and
 * three texts. inflate creates the card detached, optionally adds it to a parent, then runs bind.
 * bind looks up featureCatImg, featureCatTxt, featuredImage, featuredTime and featuredTitle in
 * that order, and constructs the binding only when every one is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedItemBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot. bind casts the incoming root to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound to id featureCatImg.
   */
  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatImageView featuredImage;

  /**
   * Bound to id featuredTime, not to an id named time.
   */
  @NonNull
  public final AppCompatTextView time;

  /**
   * Bound to id featuredTitle.
   */
  @NonNull
  public final AppCompatTextView title;

  private FeaturedItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView categoryImage, @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatImageView featuredImage, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.featuredImage = featuredImage;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for the card while leaving it
    // unattached.
    View root = inflater.inflate(R.layout.featured_item, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can name the missing view.
    int id;
    // A null from any lookup leaves this block early. id then holds that lookup's id for the
    // message below.
    missingId: {
      id = R.id.featureCatImg;
      AppCompatImageView categoryImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.featureCatTxt;
      AppCompatTextView categoryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.featuredImage;
      AppCompatImageView featuredImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.featuredTime;
      AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.featuredTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeaturedItemBinding((CardView) rootView, categoryImage, categoryText, featuredImage,
          time, title);
    }
    // Example: a layout missing featuredTime yields a message ending in the resource name of
    // featuredTime, even if featuredTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
