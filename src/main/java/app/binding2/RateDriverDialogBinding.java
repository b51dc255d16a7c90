/*
 * Declares the typed holder for the rate-driver dialog layout and a bindable action callback that
 * takes the clicked view. Subclasses pass twenty views to the constructor, which finds
 * tvDescription itself by id in the inflated root. Subclasses store the callback through
 * setAction. The inflate methods create the dialog without a parent, so the caller attaches the
 * returned root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userpostbooking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RateDriverDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView badReviewHeader;

  @NonNull
  public final RecyclerView badgeListView;

  @NonNull
  public final AppCompatTextView btnFavoriteDriver;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final AppCompatTextView leaveFeedbackTxt;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatImageView ivStar5;

  @NonNull
  public final AppCompatImageView ivStar4;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final LinearLayout addFavoriteLayout;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final RecyclerView reasonsListView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AhaButton submitButton;

  @NonNull
  public final AppCompatTextView tvFavoriteDescription;

  @NonNull
  public final AppCompatTextView tvFeedbackHint;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * The single callback for the dialog's clickable views, stored by subclasses; null until
   * setAction is called.
   */
  @Bindable
  protected Function1<View, Unit> action;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this order, for example
   * ivStar5, ivStar4, ivStar1, ivStar3, ivStar2. Swapping two views of the same type still
   * compiles but binds the wrong view.
   */
  protected RateDriverDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView badReviewHeader, RecyclerView badgeListView, AppCompatTextView btnFavoriteDriver,
      AppCompatEditText edtFeedback, AppCompatTextView leaveFeedbackTxt, ConstraintLayout toolbar,
      AppCompatImageView ivStar5, AppCompatImageView ivStar4, AppCompatImageView ivStar1,
      AppCompatImageView ivStar3, AppCompatImageView ivStar2, AppCompatImageView closeButton,
      AppCompatTextView skipButton, LinearLayout addFavoriteLayout, LinearLayout starLayout,
      RecyclerView reasonsListView, NestedScrollView scrollView, AhaButton submitButton,
      AppCompatTextView tvFavoriteDescription, AppCompatTextView tvFeedbackHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badReviewHeader = badReviewHeader;
    this.badgeListView = badgeListView;
    this.btnFavoriteDriver = btnFavoriteDriver;
    this.edtFeedback = edtFeedback;
    this.leaveFeedbackTxt = leaveFeedbackTxt;
    this.toolbar = toolbar;
    this.ivStar5 = ivStar5;
    this.ivStar4 = ivStar4;
    this.ivStar1 = ivStar1;
    this.ivStar3 = ivStar3;
    this.ivStar2 = ivStar2;
    this.closeButton = closeButton;
    this.skipButton = skipButton;
    this.addFavoriteLayout = addFavoriteLayout;
    this.starLayout = starLayout;
    this.reasonsListView = reasonsListView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.tvFavoriteDescription = tvFavoriteDescription;
    this.tvFeedbackHint = tvFeedbackHint;
    // Not passed in: looked up in the inflated root. findViewById returns null when no view with
    // that id is in the tree.
    this.tvDescription = _root.findViewById(com.garrefen.userpostbooking.R.id.tvDescription);
  }

  /**
   * Subclasses store the callback and schedule a rebind.
   */
  public abstract void setAction(@Nullable Function1<View, Unit> action);

  @NonNull
  public static RateDriverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateDriverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the root is not added anywhere and
    // the caller must place it in a dialog or window.
    return ViewDataBinding.<RateDriverDialogBinding>inflateInternal(inflater, R.layout.dialog_rate_driver, null, false, component);
  }
}
