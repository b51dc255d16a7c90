/*
 * Declares the method a component uses to inject SortAddressFragment.
 */
package app.d2d.ui;

import app.prebooking.SortAddressFragment;

public interface ServiceListFragmentInjector {
  void inject(SortAddressFragment fragment);
}
