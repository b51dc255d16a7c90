/*
 * Declares the method a component offers to fill a BankAccountActivity's fields.
 */
package com.garrefen.user.balance.bank;

public interface BankAccountActivityInjector {
  void injectBankAccountActivity(BankAccountActivity bankAccountActivity);
}
