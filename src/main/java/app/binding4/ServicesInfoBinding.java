/*
 * Abstract data-binding class for the services info dialog layout, holding its LinearLayout
 * container and its RecyclerView service list. It declares no bindable variables. Both inflate
 * overloads resolve to inflateInternal with R.layout.dialog_services_info, and the shorter one
 * passes the default binding component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;

public abstract class ServicesInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView serviceList;

  protected ServicesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView serviceList) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.serviceList = serviceList;
  }

  @NonNull
  public static ServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for this layout is a ServicesInfoBinding.
    return (ServicesInfoBinding)ViewDataBinding.<ServicesInfoBinding>inflateInternal(inflater, R.layout.dialog_services_info, root, attachToRoot, component);
  }
}
