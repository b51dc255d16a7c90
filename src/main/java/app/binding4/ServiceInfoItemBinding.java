/*
 * Abstract data-binding base for the service info item layout, exposing a Space spacer and a
 * serviceInfo card view. Its inflate methods delegate layout creation to
 * ViewDataBinding.inflateInternal.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class ServiceInfoItemBinding extends ViewDataBinding {

  public final androidx.legacy.widget.Space spacer;

  public final com.garrefen.userwidget.ServiceInfoCard serviceInfo;

  protected ServiceInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.legacy.widget.Space spacer, com.garrefen.userwidget.ServiceInfoCard serviceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.serviceInfo = serviceInfo;
  }

  @NonNull
  public static ServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the generated binding for service_info_item;
    // the data-binding runtime picks the concrete subclass.
    return (ServiceInfoItemBinding) inflateInternal(inflater, R.layout.service_info_item, root, attachToRoot, component);
  }
}
