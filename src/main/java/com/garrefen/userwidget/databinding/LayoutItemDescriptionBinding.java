/*
 * Declares typed, non-null references to the five views of the item description layout, along with
 * the static entry points that create a binding for it. The constructor only stores views that a
 * subclass has already resolved. bind wraps a view that is already inflated, and inflate builds
 * the view tree first. The overloads that take no component supply the default component from
 * DataBindingUtil and then call the base class helpers with this layout's id.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userwidget.R;

public abstract class LayoutItemDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvSuggestions;

  @NonNull
  public final AppCompatTextView tvAddMore;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * The local field count goes to the base class. The five views are assigned once here and never
   * change afterwards.
   */
  protected LayoutItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvSuggestions, AppCompatTextView tvAddMore, AppCompatTextView tvDescription,
      AppCompatTextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvSuggestions = rcvSuggestions;
    this.tvAddMore = tvAddMore;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static LayoutItemDescriptionBinding bind(@NonNull View view) {
    // Goes through the component-taking overload, so both paths end in the same cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form with the default component, so callers do not have to pick a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding type registered for this layout id. A
    // view inflated from a different layout does not produce this type.
    return (LayoutItemDescriptionBinding)bind(component, view, R.layout.layout_item_description);
  }

  @NonNull
  @Deprecated
  public static LayoutItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When root is null, the tree
    // stays detached.
    return (LayoutItemDescriptionBinding)inflateInternal(inflater, R.layout.layout_item_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root view to
    // a container.
    return (LayoutItemDescriptionBinding)inflateInternal(inflater, R.layout.layout_item_description, null, false, component);
  }
}
