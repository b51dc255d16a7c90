/*
 * Each static method writes its argument into one SearchAddressActivity field with no checks: the
 * DataGateway to geocodeAddress, the OrderFacade to dataRepository and the UserRepository to
 * userRepository. A null is stored as given, and a repeated call overwrites the earlier value.
 */
package com.garrefen.user.searchaddress;

import app.gateway.DataGateway;

public final class SearchAddressActivityFieldInjector {
  public static void injectSearchAddressPresenter(SearchAddressActivity instance,
      DataGateway searchAddressPresenter) {
    instance.geocodeAddress = searchAddressPresenter;
  }

  public static void injectSearchAddressPlaceA(SearchAddressActivity instance,
      app.repository.OrderFacade searchAddressPlaceA) {
    instance.dataRepository = searchAddressPlaceA;
  }

  public static void injectSearchAddressPlaceM(SearchAddressActivity instance,
      app.repository.UserRepository searchAddressPlaceM) {
    instance.userRepository = searchAddressPlaceM;
  }
}
