/*
 * Each static method assigns its argument to one AddPlaceActivity field: the DataGateway to
 * placeRepository and the UserRepository to userRepository. Nulls are stored as given.
 */
package com.garrefen.user.searchaddress;

import app.gateway.DataGateway;

public final class AddPlaceActivityFieldInjector {
  public static void injectAddPlacePresenter(AddPlaceActivity instance, DataGateway addPlacePresenter) {
    instance.placeRepository = addPlacePresenter;
  }

  public static void injectAddPlaceRouter(AddPlaceActivity instance, app.repository.UserRepository addPlaceRouter) {
    instance.userRepository = addPlaceRouter;
  }
}
