/*
 * Holds typed references to a dialog's container, button, list and navigation bar, plus a bindable
 * handler, and builds them by inflating the dialog_input_item_value layout through the data
 * binding runtime. The two inflate overloads chain together: the three-argument one supplies the
 * default binding component and delegates to the four-argument one, which asks inflateInternal to
 * construct the concrete subclass for that layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.ServiceRequest;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget_v1.AhaNavigationBar;
import com.garrefen.userprebooking.R;

public abstract class DialogInputItemValueBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final AhaButton button;

  public final RecyclerView list;

  public final AhaNavigationBar navBar;

  /**
   * The handler is only changed through the abstract setHandler below, so a concrete subclass
   * decides how a new handler reaches the views.
   */
  @Bindable
  protected ServiceRequest handler;

  protected DialogInputItemValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AhaButton button, RecyclerView list, AhaNavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.list = list;
    this.navBar = navBar;
  }

  public abstract void setHandler(ServiceRequest handler);

  public static DialogInputItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered globally with DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML this binding represents, and root and attachToRoot are passed
    // through unchanged to the inflater.
    return ViewDataBinding.<DialogInputItemValueBinding>inflateInternal(inflater, R.layout.dialog_input_item_value, root, attachToRoot, component);
  }
}
