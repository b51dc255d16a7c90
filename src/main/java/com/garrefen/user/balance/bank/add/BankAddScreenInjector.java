/*
 * Declares the method a component offers to fill an AddBankAccountOtpDialog's fields.
 */
package com.garrefen.user.balance.bank.add;

public interface BankAddScreenInjector {
  void injectBankAddScreen(AddBankAccountOtpDialog addBankAccountOtpDialog);
}
