/*
 * Declares the method that injects a DeliveryServiceListFragment's members.
 */
package app.d2d.ui;

import com.garrefen.userprebooking.delivery.DeliveryServiceListFragment;

public interface DeliveryServiceListFragmentInjector {
  void inject(DeliveryServiceListFragment fragment);
}
