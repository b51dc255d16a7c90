/*
 * Contract that injectActivity casts the component to, to inject UserPaymentActivity.
 */
package com.garrefen.user.payment;

public interface UserPaymentActivity_GeneratedInjector {
  void inject(UserPaymentActivity activity);
}
