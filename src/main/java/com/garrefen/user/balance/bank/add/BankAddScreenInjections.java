/*
 * Holds a static helper that sets an AddBankAccountOtpDialog's apiController to the given
 * DataGateway.
 */
package com.garrefen.user.balance.bank.add;

import app.gateway.DataGateway;

public final class BankAddScreenInjections {
  public static void injectRepository(AddBankAccountOtpDialog instance, DataGateway repository) {
    instance.apiController = repository;
  }
}
