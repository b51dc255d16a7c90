/*
 * Exposes the RecyclerView and title text view of the layout_benefit layout on top of
 * ViewDataBinding, with static factories that inflate or bind that layout. The one- and
 * three-argument inflate overloads and the one-argument bind fill in DataBindingUtil's default
 * component and delegate to the overloads that take a component. Those overloads hand inflation
 * and view mapping to ViewDataBinding and cast the result back to this abstract type.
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

public abstract class LayoutBenefitBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvBenefit;

    @NonNull
    public final AppCompatTextView tvBenefitTitle;

    /**
     * Subclasses supply the views already found in the layout; _localFieldCount is the number of
     * observable fields the subclass tracks, passed unchanged to ViewDataBinding.
     */
    protected LayoutBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rcvBenefit, AppCompatTextView tvBenefitTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvBenefit = rcvBenefit;
        this.tvBenefitTitle = tvBenefitTitle;
    }

    @NonNull
  public static LayoutBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view gets layout params from root but is
    // not added to it; with attachToRoot true, root must be non-null.
    return (LayoutBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_benefit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives the top view no layout params from a container.
    return (LayoutBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_benefit, null, false, component);
  }

  public static LayoutBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding created for layout_benefit is of this type; otherwise
    // it throws ClassCastException.
    return (LayoutBenefitBinding)ViewDataBinding.bind(component, view, R.layout.layout_benefit);
  }
}
