/*
 * Declares the data-binding contract for a two-button popup: four text views and four nullable
 * string variables for the title, body and the two button labels. The setters are abstract and
 * implemented by the generated subclass, while the getters return the stored fields. The static
 * inflate and bind methods create an instance for R.layout.popup_two_button, either by inflating
 * the layout or by binding a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class PopupTwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNegative;

  @NonNull
  public final AppCompatTextView btnPositive;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected String mBody;

  @Bindable
  protected String mNegativeLabel;

  @Bindable
  protected String mPositiveLabel;

  @Bindable
  protected String mTitle;

  /**
   * The subclass supplies the child views it has already located, and _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected PopupTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNegative, AppCompatTextView btnPositive, AppCompatTextView tvBody,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this by storing the value, marking it changed and scheduling a rebind,
   * so tvBody updates later rather than at once.
   */
  public abstract void setBody(@Nullable String body);

  @Nullable
  public String getBody() {
    return mBody;
  }

  public abstract void setNegativeLabel(@Nullable String negativeLabel);

  @Nullable
  public String getNegativeLabel() {
    return mNegativeLabel;
  }

  public abstract void setPositiveLabel(@Nullable String positiveLabel);

  @Nullable
  public String getPositiveLabel() {
    return mPositiveLabel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static PopupTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is handed to the inflater together with attachToRoot, so with false the root only
    // supplies layout params and is not given the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTwoButtonBinding>inflateInternal(inflater, R.layout.popup_two_button, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view has no container layout params until it is
    // added to one.
    return ViewDataBinding.<PopupTwoButtonBinding>inflateInternal(inflater, R.layout.popup_two_button, null, false, component);
  }

  public static PopupTwoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTwoButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which implementation to create for the view, and the
    // result is cast to this type.
    return (PopupTwoButtonBinding)bind(component, view, R.layout.popup_two_button);
  }
}
