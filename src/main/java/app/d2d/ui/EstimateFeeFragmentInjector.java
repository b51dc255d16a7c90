/*
 * Declares the method a component uses to inject EstimateFeeFragment.
 */
package app.d2d.ui;

import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

public interface EstimateFeeFragmentInjector {
  void inject(EstimateFeeFragment fragment);
}
