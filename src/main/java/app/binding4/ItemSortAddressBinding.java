/*
 * Binds one row of the address sorting list, with five views and two variables: an index and a
 * RouteStop. Rows are created through inflate, and the variables are set through abstract setters
 * that a concrete subclass implements. No getters are declared, so the values are reachable only
 * through the protected fields.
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

import com.garrefen.library.model.RouteStop;
import com.garrefen.userprebooking.R;

public abstract class ItemSortAddressBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivDrag;

  @NonNull
  public final AppCompatImageView imgSecondary;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Boxed Integer that stays null until setIndex or the subclass assigns it.
   */
  protected Integer mIndex;

  /**
   * The library RouteStop model for this row; null until set.
   */
  protected RouteStop mRouteStop;

  protected ItemSortAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView ivDrag, AppCompatImageView imgSecondary,
      AppCompatTextView tvName, AppCompatTextView tvAddress) {
    // Registers component, root and observed field count with ViewDataBinding before storing the
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivDrag = ivDrag;
    this.imgSecondary = imgSecondary;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
  }

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setRouteStop(@Nullable RouteStop routeStop);

  @NonNull
  public static ItemSortAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_sort_address through the library, which creates the concrete
    // subclass.
    return ViewDataBinding.<ItemSortAddressBinding>inflateInternal(inflater, R.layout.item_sort_address, root, attachToRoot, component);
  }
}
