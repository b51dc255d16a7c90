/*
 * Holds typed references to the nineteen views of the app rating screen, among them five star
 * images, a comment field with its error text, and a scrollable comment list, all under a relative
 * layout root. Both inflate methods lead to bind, which searches for every required id in a fixed
 * order under the given root. Only when all of them are found does it build the binding through
 * the private constructor, so the public fields are never null. Otherwise it throws as soon as the
 * first id is not found, naming that id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;
import com.google.android.material.button.MaterialButton;

public final class AppRatingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to RelativeLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText commentEdit;

  @NonNull
  public final AppCompatImageView imvLogo;

  /**
   * The five stars are separate fields numbered 1 to 5, not an array, so code that treats them as
   * a group must list each one.
   */
  @NonNull
  public final AppCompatImageView imvStar1;

  @NonNull
  public final AppCompatImageView imvStar2;

  @NonNull
  public final AppCompatImageView imvStar3;

  @NonNull
  public final AppCompatImageView imvStar4;

  @NonNull
  public final AppCompatImageView imvStar5;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * Has the same RelativeLayout type as the root but is a separate view nested below it, found by
   * its own id.
   */
  @NonNull
  public final RelativeLayout layoutRatingComment;

  @NonNull
  public final LinearLayoutCompat layoutRatingInstruction;

  /**
   * Bind only locates the list; it sets no adapter or layout manager, so the caller must supply
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView rcvComments;

  @NonNull
  public final NestedScrollView scrollComments;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCommentError;

  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvRatingValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind with views that have already been checked; the parameter order must
   * match the argument list at the end of bind.
   */
  private AppRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText commentEdit, @NonNull AppCompatImageView imvLogo,
      @NonNull AppCompatImageView imvStar1, @NonNull AppCompatImageView imvStar2,
      @NonNull AppCompatImageView imvStar3, @NonNull AppCompatImageView imvStar4,
      @NonNull AppCompatImageView imvStar5, @NonNull LinearLayout layoutRating,
      @NonNull RelativeLayout layoutRatingComment,
      @NonNull LinearLayoutCompat layoutRatingInstruction, @NonNull RecyclerView rcvComments,
      @NonNull NestedScrollView scrollComments, @NonNull MaterialButton submitBtn,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCommentError,
      @NonNull AppCompatTextView tvCommentTitle, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvRatingValue, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.imvLogo = imvLogo;
    this.imvStar1 = imvStar1;
    this.imvStar2 = imvStar2;
    this.imvStar3 = imvStar3;
    this.imvStar4 = imvStar4;
    this.imvStar5 = imvStar5;
    this.layoutRating = layoutRating;
    this.layoutRatingComment = layoutRatingComment;
    this.layoutRatingInstruction = layoutRatingInstruction;
    this.rcvComments = rcvComments;
    this.scrollComments = scrollComments;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tvCommentError = tvCommentError;
    this.tvCommentTitle = tvCommentTitle;
    this.tvDescription = tvDescription;
    this.tvRatingValue = tvRatingValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static AppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind expects. Passing the
    // parent still gives it suitable layout params.
    View root = inflater.inflate(R.layout.activity_app_rating, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null
      // and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup runs in the same order as the constructor parameters, starting with commentEdit, so
      // the error always names the earliest missing view in that order.
      id = R.id.commentEdit;
      AppCompatEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      AppCompatImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      // The stars are checked from 1 to 5; if stars 2 and 4 are both absent, id is left at
      // R.id.imvStar2 and the message names that one.
      id = R.id.imvStar1;
      AppCompatImageView imvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imvStar1 == null) {
        break missingId;
      }

      id = R.id.imvStar2;
      AppCompatImageView imvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imvStar2 == null) {
        break missingId;
      }

      id = R.id.imvStar3;
      AppCompatImageView imvStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imvStar3 == null) {
        break missingId;
      }

      id = R.id.imvStar4;
      AppCompatImageView imvStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imvStar4 == null) {
        break missingId;
      }

      id = R.id.imvStar5;
      AppCompatImageView imvStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imvStar5 == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      // Searched by id only. If the layout gives this id to a view of another type, the assignment
      // fails with a ClassCastException instead of the missing-view error.
      id = R.id.layoutRatingComment;
      RelativeLayout layoutRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingComment == null) {
        break missingId;
      }

      id = R.id.layoutRatingInstruction;
      LinearLayoutCompat layoutRatingInstruction = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingInstruction == null) {
        break missingId;
      }

      id = R.id.rcvComments;
      RecyclerView rcvComments = ViewBindings.findChildViewById(rootView, id);
      if (rcvComments == null) {
        break missingId;
      }

      id = R.id.scrollComments;
      NestedScrollView scrollComments = ViewBindings.findChildViewById(rootView, id);
      if (scrollComments == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Lookup searches only under this root, so other layouts that also use a toolbar id do not
      // interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommentError;
      AppCompatTextView tvCommentError = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentError == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      AppCompatTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRatingValue;
      AppCompatTextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views; argument order follows the
      // constructor.
      return new AppRatingBinding((RelativeLayout) rootView, commentEdit, imvLogo, imvStar1,
          imvStar2, imvStar3, imvStar4, imvStar5, layoutRating, layoutRatingComment,
          layoutRatingInstruction, rcvComments, scrollComments, submitBtn, toolbar, tvCommentError,
          tvCommentTitle, tvDescription, tvRatingValue, tvTitle);
    }
    // id still holds the resource whose lookup failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the package:type/name form of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
