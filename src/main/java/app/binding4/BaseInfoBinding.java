/*
 * Abstract data binding that holds an image, a container and a label view, all fixed at
 * construction. It also keeps a protected title that each concrete subclass stores and renders
 * through setTitle.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView labelView;

  protected String mTitle;

  protected BaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ConstraintLayout containerLayout,
      AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.labelView = labelView;
  }

  /**
   * Each subclass decides how the title reaches the views, and null is allowed.
   */
  public abstract void setTitle(@Nullable String title);
}
