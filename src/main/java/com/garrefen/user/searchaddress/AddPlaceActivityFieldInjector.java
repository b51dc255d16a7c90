package com.garrefen.user.searchaddress;

import app.gateway.a_2;

/**
 * Static setters that write straight into AddPlaceActivity fields, so those fields must not be
 * private.
 */
public final class AddPlaceActivityFieldInjector {
  public static void injectAddPlacePresenter(AddPlaceActivity instance, a_2 addPlacePresenter) {
    instance.placeRepository = addPlacePresenter;
  }

  public static void injectAddPlaceRouter(AddPlaceActivity instance, pd.m_2 addPlaceRouter) {
    instance.userRepository = addPlaceRouter;
  }
}
