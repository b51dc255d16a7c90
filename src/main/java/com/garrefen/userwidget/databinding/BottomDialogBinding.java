/*
 * Abstract data-binding base for the bottom dialog layout, exposing its five child views as typed
 * fields. Every static factory ends in `ViewDataBinding.inflateInternal` or `bind` with
 * `R.layout.bottom_dialog`, and the result is cast to this type. The overloads without a component
 * fill in `DataBindingUtil.getDefaultComponent()`. A concrete subclass locates the views and
 * passes them to the protected constructor.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class BottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeBtn;

  @NonNull
  public final AppCompatImageView logoImv;

  @NonNull
  public final AppCompatTextView messageTxt;

  @NonNull
  public final AppCompatTextView registerBtn;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * `_localFieldCount` sizes the slots the base class keeps for observed fields. The dialog
   * subclass passes 0 because it observes nothing.
   */
  protected BottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView closeBtn, AppCompatImageView logoImv, AppCompatTextView messageTxt,
      AppCompatTextView registerBtn, AppCompatTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.logoImv = logoImv;
    this.messageTxt = messageTxt;
    this.registerBtn = registerBtn;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this behaves exactly like the four-argument form
    // called with `getDefaultComponent()`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `R.layout.bottom_dialog` and returns its binding. If `root` is
    // non-null and `attachToRoot` is false, `root` is used only to build layout params.
    return ViewDataBinding.<BottomDialogBinding>inflateInternal(inflater, R.layout.bottom_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attaching, so the returned view is not
    // yet in any hierarchy.
    return ViewDataBinding.<BottomDialogBinding>inflateInternal(inflater, R.layout.bottom_dialog, null, false, component);
  }

  @Deprecated
  public static BottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes `view` is the root of `R.layout.bottom_dialog`, so that the base helper
    // returns a binding of this type.
    return (BottomDialogBinding)bind(component, view, R.layout.bottom_dialog);
  }
}
