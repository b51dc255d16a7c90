package com.garrefen.user.searchaddress;

import app.gateway.a_2;

/**
 * Static setters that assign straight to SearchAddressActivity fields. They do no checks, so a
 * null argument is stored as null.
 */
public final class SearchAddressActivityFieldInjector {
  public static void injectSearchAddressPresenter(SearchAddressActivity instance,
      a_2 searchAddressPresenter) {
    instance.geocodeAddress = searchAddressPresenter;
  }

  public static void injectSearchAddressPlaceA(SearchAddressActivity instance,
      pd.a_2 searchAddressPlaceA) {
    instance.dataRepository = searchAddressPlaceA;
  }

  public static void injectSearchAddressPlaceM(SearchAddressActivity instance,
      pd.m_2 searchAddressPlaceM) {
    instance.userRepository = searchAddressPlaceM;
  }
}
