/*
 * Holds the views for one stop on a route, an icon, a place name and an address, along with two
 * bindable inputs: the stop itself and its position. The concrete subclass turns those inputs into
 * the icon and texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.RouteStop;

public abstract class RouteStopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView placeNameText;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Source for both text views; the subclass splits it into name and address.
   */
  @Bindable
  protected RouteStop mRouteStop;

  /**
   * Boxed; the subclass drives the icon from it and treats null as 0.
   */
  @Bindable
  protected Integer mPosition;

  protected RouteStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageIcon, AppCompatTextView placeNameText,
      AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.placeNameText = placeNameText;
    this.addressText = addressText;
  }

  public abstract void setRouteStop(@Nullable RouteStop routeStop);

  public abstract void setPosition(@Nullable Integer position);
}
