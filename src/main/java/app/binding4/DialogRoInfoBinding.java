/*
 * Declares the abstract data-binding holder for the dialog_ro_info layout, with six
 * AppCompatTextView fields and one HtmlTextView. Both factory methods end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding registered
 * for it, cast here to this type.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userprebooking.R;

public abstract class DialogRoInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final HtmlTextView descriptionHtml;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  protected DialogRoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView labelText, AppCompatTextView valueText,
      AppCompatTextView subtitleText, HtmlTextView descriptionHtml, AppCompatTextView footerText,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.descriptionHtml = descriptionHtml;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @NonNull
  public static DialogRoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the process-wide default binding component from DataBindingUtil, so callers
    // need not pass one.
    return inflateWithBinding(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoInfoBinding inflateWithBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // attachToParent goes straight to the inflater here, with no separate addView step. The cast
    // assumes the binding registered for R.layout.dialog_ro_info extends this class.
    return (DialogRoInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ro_info, parent, attachToParent, _bindingComponent);
  }
}
