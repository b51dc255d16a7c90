/*
 * Stores the given OrderFacade in UpdateRouteActivity's dataRepository field, replacing any
 * earlier value.
 */
package com.garrefen.userpostbooking;

import app.repository.OrderFacade;

public final class PostBookingFieldSetter {
  public static void setDependency(UpdateRouteActivity instance, OrderFacade dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
