/*
 * Declares the method a component offers to fill a BankAccountFragment's fields.
 */
package com.garrefen.user.balance.bank;

public interface BankFragmentInjector {
  void injectBankFragment(BankAccountFragment bankAccountFragment);
}
