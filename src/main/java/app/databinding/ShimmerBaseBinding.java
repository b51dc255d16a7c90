/*
 * Base data binding for a shimmer placeholder layout. It holds two image views, the
 * ShimmerFrameLayout, a placeholder view and a content view, plus state and icon slots that a
 * subclass's setters fill.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View viewContent;

  protected Boolean mState;

  protected Drawable mIcon;

  /**
   * Arguments are positional, and shimmer comes before placeholder here even though the fields are
   * assigned in another order, so callers must follow this parameter list.
   */
  protected ShimmerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeftIcon, AppCompatImageView ivRightIcon, ShimmerFrameLayout shimmer,
      View placeholder, View viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.placeholder = placeholder;
    this.shimmer = shimmer;
    this.viewContent = viewContent;
  }

  public abstract void setState(@Nullable Boolean state);

  public abstract void setIcon(@Nullable Drawable icon);
}
