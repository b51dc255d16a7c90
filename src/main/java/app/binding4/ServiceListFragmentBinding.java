/*
 * Abstract data binding for the fragment_service_list layout, exposing six views that include two
 * RecyclerViews and a TouchEventInterceptorLayout. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the generated binding for
 * it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.TouchEventInterceptorLayout;

public abstract class ServiceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TouchEventInterceptorLayout touchLayout;

  @NonNull
  public final RecyclerView secondaryList;

  protected ServiceListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, LinearLayout headerLayout, RecyclerView serviceList,
      LinearLayout contentLayout, TouchEventInterceptorLayout touchLayout,
      RecyclerView secondaryList) {
    // Forwards the component, the root and the count of observed fields to ViewDataBinding before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.serviceList = serviceList;
    this.contentLayout = contentLayout;
    this.touchLayout = touchLayout;
    this.secondaryList = secondaryList;
  }

  @NonNull
  public static ServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component set in DataBindingUtil, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout is inflated into parent when attachToParent is true, and component is handed on
    // to the binding that gets created.
    return ViewDataBinding.<ServiceListFragmentBinding>inflateInternal(inflater, R.layout.fragment_service_list, parent, attachToParent, component);
  }
}
