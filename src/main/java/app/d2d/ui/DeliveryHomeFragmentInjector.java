/*
 * Declares the method a component uses to inject DeliveryHomeFragment.
 */
package app.d2d.ui;

import com.garrefen.userprebooking.delivery.DeliveryHomeFragment;

public interface DeliveryHomeFragmentInjector {
  void inject(DeliveryHomeFragment fragment);
}
