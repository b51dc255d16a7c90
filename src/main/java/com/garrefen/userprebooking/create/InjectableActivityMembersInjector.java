/*
 * Stores the given DataGateway in ServiceSelectDialog's apiController field, with no null check.
 */
package com.garrefen.userprebooking.create;

import app.gateway.DataGateway;

public final class InjectableActivityMembersInjector {
  public static void injectInjectableValue(ServiceSelectDialog instance,
      DataGateway injectableValue) {
    instance.apiController = injectableValue;
  }
}
