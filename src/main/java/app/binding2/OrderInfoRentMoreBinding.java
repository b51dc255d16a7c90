/*
 * Declares the typed holder for the item_order_info_rent_more layout, exposing a single container
 * view. The static inflate methods create it, with or without a parent, through the default
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class OrderInfoRentMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  protected OrderInfoRentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor and never reassigned.
    this.container = container;
  }

  @NonNull
  public static OrderInfoRentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInfoRentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<OrderInfoRentMoreBinding>inflateInternal(inflater, R.layout.item_order_info_rent_more, root, attachToRoot, component);
  }
}
