/*
 * Declares the abstract data-binding holder for a layout with a ConstraintLayout root, title and
 * subtitle texts and a divider, bound to an ItemDetail. A subclass must implement setViewModel,
 * and the protected viewModel field holds the value its bindings read.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.d2d.ui.ItemDetail;

public abstract class SectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  protected ItemDetail viewModel;

  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  /**
   * Accepts null, so the subclass's bindings must cope with a missing ItemDetail.
   */
  public abstract void setViewModel(@Nullable ItemDetail viewModel);
}
