/*
 * Declares the data binding for the item_vehicle_title layout: one AppCompatTextView plus a
 * bindable RecommendVehicleDTO that subclasses apply through setVehicle. Both inflate overloads
 * end in inflateInternal, and the shorter one supplies DataBindingUtil's default component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.usercore.model.RecommendVehicleDTO;
import com.garrefen.userprebooking.R;

public abstract class VehicleTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected RecommendVehicleDTO vehicle;

  protected VehicleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * A null vehicle is allowed here; how the text view reacts to it depends on the concrete
   * subclass.
   */
  public abstract void setVehicle(@Nullable RecommendVehicleDTO vehicle);

  public static VehicleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as VehicleTitleBinding, so
    // the concrete subclass is created by the data binding library rather than here. attachToRoot
    // is passed straight through.
    return ViewDataBinding.<VehicleTitleBinding>inflateInternal(inflater, R.layout.item_vehicle_title, root, attachToRoot, component);
  }
}
