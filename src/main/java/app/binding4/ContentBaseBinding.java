/*
 * Abstract data-binding base for a layout with a header, a footer, a title, an icon, a divider and
 * left, center and right frames, each exposed as a final view field that the constructor sets
 * once. It also declares four protected variable slots (a Boolean, two Integers and an ItemDetail)
 * that this class never assigns, so they stay null unless a subclass sets them.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.d2d.ui.ItemDetail;

public abstract class ContentBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final AppCompatTextView titleText;

  protected Boolean mFlag;

  protected Integer mInteger;

  protected Integer mIntResourceId;

  protected ItemDetail mViewModel;

  /**
   * Parameter order differs from field order: container comes after headerBinding, so a subclass
   * must pass views in this signature's order, not in declaration order.
   */
  protected ContentBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout centerContainer,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull AppCompatImageView iconImage, @NonNull FooterBinding footerBinding,
      @NonNull HeaderBinding headerBinding, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerContainer = centerContainer;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.iconImage = iconImage;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.container = container;
    this.titleText = titleText;
    this.divider = divider;
  }
}
