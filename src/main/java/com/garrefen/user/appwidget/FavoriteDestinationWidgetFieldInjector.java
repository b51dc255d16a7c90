/*
 * Static setters that each write one dependency straight into a field of
 * FavoriteDestinationWidget. Each one overwrites the field's previous value and stores a null
 * argument as is.
 */
package com.garrefen.user.appwidget;

import app.api.LocationRepository;
import app.repository.OrderFacade;
import app.repository.UserRepository;

public final class FavoriteDestinationWidgetFieldInjector {
  /**
   * The OrderFacade goes into the field named secondaryRepository.
   */
  public static void injectSecondaryRepository(FavoriteDestinationWidget instance,
      OrderFacade secondaryRepository) {
    instance.secondaryRepository = secondaryRepository;
  }

  public static void injectLocationRepository(FavoriteDestinationWidget instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectUserRepository(FavoriteDestinationWidget instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
