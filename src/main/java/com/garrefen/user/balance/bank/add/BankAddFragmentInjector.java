/*
 * Declares the method a component offers to fill an AddBankAccountFragment's fields.
 */
package com.garrefen.user.balance.bank.add;

public interface BankAddFragmentInjector {
  void injectBankAddFragment(AddBankAccountFragment addBankAccountFragment);
}
