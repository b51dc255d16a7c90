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

/**
 * Base binding for the rate-driver dialog. It holds the views with ids plus one bindable click
 * handler, action, which RateDriverDialogBindingImpl wires to all nine clickable views.
 */
public abstract class RateDriverDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView badReviewHeader;

  @NonNull
  public final RecyclerView badgeListView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatEditText commentEdit;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star2;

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
  public final AppCompatTextView addFavoriteDescription;

  @NonNull
  public final AppCompatTextView commentError;

  /**
   * One handler serves every clickable view. It receives the clicked view and must tell the views
   * apart itself, for example by the star tags "1" to "5".
   */
  @Bindable
  protected Function1<View, Unit> action;

  protected RateDriverDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView badReviewHeader, RecyclerView badgeListView, AppCompatTextView cancelButton,
      AppCompatEditText commentEdit, AppCompatTextView description, ConstraintLayout toolbar,
      AppCompatImageView star5, AppCompatImageView star4, AppCompatImageView star1,
      AppCompatImageView star3, AppCompatImageView star2, AppCompatImageView closeButton,
      AppCompatTextView skipButton, LinearLayout addFavoriteLayout, LinearLayout starLayout,
      RecyclerView reasonsListView, NestedScrollView scrollView, AhaButton submitButton,
      AppCompatTextView addFavoriteDescription, AppCompatTextView commentError) {
    // The views arrive already cast from the subclass's binding array, and this constructor only
    // stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.badReviewHeader = badReviewHeader;
    this.badgeListView = badgeListView;
    this.cancelButton = cancelButton;
    this.commentEdit = commentEdit;
    this.description = description;
    this.toolbar = toolbar;
    this.star5 = star5;
    this.star4 = star4;
    this.star1 = star1;
    this.star3 = star3;
    this.star2 = star2;
    this.closeButton = closeButton;
    this.skipButton = skipButton;
    this.addFavoriteLayout = addFavoriteLayout;
    this.starLayout = starLayout;
    this.reasonsListView = reasonsListView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.addFavoriteDescription = addFavoriteDescription;
    this.commentError = commentError;
  }

  /**
   * Null is accepted; with no handler set, clicks on the dialog do nothing.
   */
  public abstract void setAction(@Nullable Function1<View, Unit> action);

  @NonNull
  public static RateDriverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateDriverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller places the returned root view, as a dialog's
    // content view.
    return ViewDataBinding.<RateDriverDialogBinding>inflateInternal(inflater, R.layout.dialog_rate_driver, null, false, component);
  }
}
