/*
 * Assigns the DataGateway to ActivatePhoneActivity's apiController field, overwriting any previous
 * value.
 */
package com.garrefen.userauth.verification;

import app.gateway.DataGateway;

public final class ActivatePhoneFieldSetter {
  public static void setDependency(ActivatePhoneActivity instance, DataGateway apiController) {
    instance.apiController = apiController;
  }
}
