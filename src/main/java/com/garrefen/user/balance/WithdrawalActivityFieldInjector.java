/*
 * Static setter that stores a DataGateway in the apiController field of WithdrawalActivity,
 * replacing any earlier value.
 */
package com.garrefen.user.balance;

import app.gateway.DataGateway;

public final class WithdrawalActivityFieldInjector {
  public static void injectApiController(WithdrawalActivity instance, DataGateway apiController) {
    instance.apiController = apiController;
  }
}
