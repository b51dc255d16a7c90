/*
 * Holds typed references to the views of a data-bound layout: one ComposeView, two
 * ConstraintLayouts, two Groups, four arrow images and four text views. A concrete subclass finds
 * the views and passes them to the constructor, which stores each one in a final public field.
 * Callers can then reach every view directly, with no id lookups.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class IntercityServiceBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout constraintDetail;

  @NonNull
  public final ConstraintLayout constraintMain;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so hiding
   * groupBottom or groupTop hides its whole set of views.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final AppCompatImageView imvArrowBanHour;

  @NonNull
  public final AppCompatImageView imvArrowCod;

  @NonNull
  public final AppCompatImageView imvArrowDimension;

  @NonNull
  public final AppCompatImageView imvArrowFee;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValueOne;

  @NonNull
  public final AppCompatTextView tvValueTwo;

  /**
   * The views arrive in the same order as the fields are declared. The subclass decides
   * _localFieldCount, which is the number of observable fields the base class will track.
   */
  protected IntercityServiceBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout constraintDetail,
      @NonNull ConstraintLayout constraintMain, @NonNull Group groupBottom, @NonNull Group groupTop,
      @NonNull AppCompatImageView imvArrowBanHour, @NonNull AppCompatImageView imvArrowCod,
      @NonNull AppCompatImageView imvArrowDimension, @NonNull AppCompatImageView imvArrowFee,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValueOne, @NonNull AppCompatTextView tvValueTwo) {
    // The base class must be set up with the root view and the field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.constraintDetail = constraintDetail;
    this.constraintMain = constraintMain;
    this.groupBottom = groupBottom;
    this.groupTop = groupTop;
    this.imvArrowBanHour = imvArrowBanHour;
    this.imvArrowCod = imvArrowCod;
    this.imvArrowDimension = imvArrowDimension;
    this.imvArrowFee = imvArrowFee;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValueOne = tvValueOne;
    this.tvValueTwo = tvValueTwo;
  }
}
