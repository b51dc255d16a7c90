/*
 * Stores the given OrderFacade in SafetyActivity's dataRepository field, with no null check.
 */
package com.garrefen.userpostbooking.safety;

import app.repository.OrderFacade;

public final class SafetyActivityMembersInjector {
  public static void injectSafetyValue(SafetyActivity instance, OrderFacade safetyValue) {
    instance.dataRepository = safetyValue;
  }
}
