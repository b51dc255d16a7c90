/*
 * Declares the data-binding holder for a title bar with back and close buttons, a title text and a
 * bindable title string. The subclass implements setTitle, which stores the value and applies it
 * to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Protected so the subclass can write it in setTitle and read it when binding.
   */
  @Bindable
  protected String title;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backBtn, AppCompatImageButton closeBtn, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);
}
