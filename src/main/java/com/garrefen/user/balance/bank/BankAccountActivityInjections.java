/*
 * Holds a static helper that stores the given DataGateway in a BankAccountActivity's apiController
 * field.
 */
package com.garrefen.user.balance.bank;

import app.gateway.DataGateway;

public final class BankAccountActivityInjections {
  public static void injectRepository(BankAccountActivity instance, DataGateway repository) {
    instance.apiController = repository;
  }
}
