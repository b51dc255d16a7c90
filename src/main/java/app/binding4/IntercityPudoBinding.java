/*
 * Declares the abstract data-binding base for a route view with pickup and drop-off stops. It
 * holds a ConstraintLayout, two included route-stop bindings, and distance and header text views.
 * It passes the binding component, the root view and the count of observed local fields up to
 * ViewDataBinding.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IntercityPudoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ItemEstimateFeeRouteStopBinding pickupStop;

  @NonNull
  public final ItemEstimateFeeRouteStopBinding dropoffStop;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView routeHeader;

  /**
   * _localFieldCount tells the base class how many observable local fields a subclass tracks. The
   * concrete subclass passes 2, one for each included stop binding.
   */
  protected IntercityPudoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ItemEstimateFeeRouteStopBinding pickupStop,
      ItemEstimateFeeRouteStopBinding dropoffStop, AppCompatTextView distance,
      AppCompatTextView routeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pickupStop = pickupStop;
    this.dropoffStop = dropoffStop;
    this.distance = distance;
    this.routeHeader = routeHeader;
  }
}
