/*
 * Declares the method a component offers to inject a SearchBankNameActivity's fields.
 */
package com.garrefen.user.balance.bank.add;

public interface BankAddActivityInjector {
  void injectSearchBankNameActivity(SearchBankNameActivity searchBankNameActivity);
}
