/*
 * Contract that BaseSearchAddressActivity casts its generated component to, to inject the
 * activity.
 */
package com.garrefen.user.searchaddress;

public interface SearchAddressActivityInjector {
  void injectSearchAddressActivity(SearchAddressActivity searchAddressActivity);
}
