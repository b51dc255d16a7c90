/*
 * Exposes two image views, a FrameLayout, a ProgressBar and two text views of the layout_image
 * layout on top of ViewDataBinding, with static factories that inflate or bind that layout. The
 * one- and three-argument inflate overloads and the one-argument bind fill in DataBindingUtil's
 * default component and delegate to the overloads that take a component. Those overloads hand
 * inflation and view mapping to ViewDataBinding and cast the result back to this abstract type.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.R;

public abstract class LayoutImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imvHolder;

    @NonNull
    public final AppCompatImageView imvMain;

    @NonNull
    public final FrameLayout layoutImage;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Views arrive in alphabetical order; imvHolder and imvMain share a type, so a subclass that
     * swaps them still compiles but binds each field to the other view.
     */
    protected LayoutImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imvHolder, AppCompatImageView imvMain, FrameLayout layoutImage,
        ProgressBar loading, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvHolder = imvHolder;
        this.imvMain = imvMain;
        this.layoutImage = layoutImage;
        this.loading = loading;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view gets layout params from root but is
    // not added to it; with attachToRoot true, root must be non-null.
    return (LayoutImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives the top view no layout params from a container.
    return (LayoutImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_image, null, false, component);
  }

  public static LayoutImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding created for layout_image is of this type; otherwise it
    // throws ClassCastException.
    return (LayoutImageBinding)ViewDataBinding.bind(component, view, R.layout.layout_image);
  }
}
