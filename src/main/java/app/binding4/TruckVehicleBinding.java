/*
 * Abstract data-binding base for the item_truck_vehicle layout: it holds five view references and
 * two variables, a ServiceProvider and a selected flag, whose setters are left to a concrete
 * subclass.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.ServiceProvider;
import com.garrefen.userprebooking.R;

public abstract class TruckVehicleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvCapacity;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPlate;

  /**
   * Protected so the implementing subclass can read the current variables while it binds them to
   * the views.
   */
  protected ServiceProvider mServiceProvider;

  protected Boolean mSelected;

  protected TruckVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, AppCompatImageView ivLogo, AppCompatTextView tvCapacity,
      AppCompatTextView tvName, AppCompatTextView tvPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.tvCapacity = tvCapacity;
    this.tvName = tvName;
    this.tvPlate = tvPlate;
  }

  public abstract void setServiceProvider(@Nullable ServiceProvider serviceProvider);

  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static TruckVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload lets
    // a caller pass a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TruckVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_truck_vehicle, attaching it to root only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_truck_vehicle, root, attachToRoot, component);
  }
}
