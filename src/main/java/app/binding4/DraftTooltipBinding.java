/*
 * Declares the six views and two variables of the draft tooltip layout for data binding. The
 * constructor only records the views; the fragment and the expanded state enter through the two
 * abstract setters, whose bodies are left to a concrete subclass. No inflate method is declared,
 * so instances come from the data binding library rather than from this class.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

public abstract class DraftTooltipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * Protected so the subclass implementing setFragment can read and write it; the setter accepts
   * null.
   */
  protected EstimateFeeFragment mFragment;

  /**
   * A primitive boolean, so it reads false until something assigns it.
   */
  protected boolean mExpanded;

  protected DraftTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, FrameLayout layoutContainer, AppCompatImageView imgBack,
      AppCompatImageView imgClose, AppCompatTextView tvTitle, AppCompatTextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutContainer = layoutContainer;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.tvTitle = tvTitle;
    this.tvAction = tvAction;
  }

  public abstract void setFragment(@Nullable EstimateFeeFragment fragment);

  public abstract void setExpanded(boolean expanded);
}
