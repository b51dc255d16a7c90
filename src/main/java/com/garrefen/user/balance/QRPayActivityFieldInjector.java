/*
 * Static setter that places a DataGateway in the apiController field of QRPayActivity and stores a
 * null argument unchanged.
 */
package com.garrefen.user.balance;

import app.gateway.DataGateway;

public final class QRPayActivityFieldInjector {
  public static void injectApiController(QRPayActivity instance, DataGateway apiController) {
    instance.apiController = apiController;
  }
}
