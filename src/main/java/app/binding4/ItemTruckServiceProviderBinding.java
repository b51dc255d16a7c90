/*
 * Binding for one truck service provider list item, holding three image views, four text views and
 * bindable provider, selected and enabled state. A concrete subclass implements the three setters,
 * and the inflate overloads create it from item_truck_service_provider, with the short one
 * supplying the default binding component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.ServiceProvider;
import com.garrefen.userprebooking.R;

public abstract class ItemTruckServiceProviderBinding extends ViewDataBinding {
  /**
   * The bindable fields come before the views here; selected and enabled are boxed, so each can be
   * null as well as true or false.
   */
  @Bindable
  protected ServiceProvider serviceProvider;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Boolean enabled;

  public final AppCompatImageView iconPrimary;

  public final AppCompatImageView iconSecondary;

  public final AppCompatImageView iconTertiary;

  public final AppCompatTextView labelFirst;

  public final AppCompatTextView labelSecond;

  public final AppCompatTextView labelThird;

  public final AppCompatTextView labelFourth;

  protected ItemTruckServiceProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconPrimary, AppCompatImageView iconSecondary,
      AppCompatImageView iconTertiary, AppCompatTextView labelFirst, AppCompatTextView labelSecond,
      AppCompatTextView labelThird, AppCompatTextView labelFourth) {
    // The base call records the binding component, root and local field count before the seven
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  public abstract void setServiceProvider(ServiceProvider serviceProvider);

  public abstract void setSelected(Boolean selected);

  public abstract void setEnabled(Boolean enabled);

  public static ItemTruckServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTruckServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form takes an explicit binding component in place of the global default.
    return ViewDataBinding.<ItemTruckServiceProviderBinding>inflateInternal(inflater, R.layout.item_truck_service_provider, root, attachToRoot, component);
  }
}
