/*
 * Declares the typed holder for the cancel-reason header row: an icon view, a title view and a
 * bindable nullable selected flag. Subclasses store and apply the flag through setSelected. The
 * static inflate methods build an instance from item_cancel_reason_header.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class CancelReasonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setSelected is first called; getSelected returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected Boolean selected;

  protected CancelReasonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @NonNull
  public static CancelReasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelReasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root (attaching it only if attachToRoot is true)
    // and returns its binding cast to this type.
    return ViewDataBinding.<CancelReasonHeaderBinding>inflateInternal(inflater, R.layout.item_cancel_reason_header, root, attachToRoot, component);
  }
}
