/*
 * Contract that injectActivity casts the component to, to inject MoneyTransferActivity.
 */
package com.garrefen.user.payment;

public interface MoneyTransferActivity_GeneratedInjector {
  void inject(MoneyTransferActivity activity);
}
