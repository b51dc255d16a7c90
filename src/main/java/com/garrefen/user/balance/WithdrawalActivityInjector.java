/*
 * WithdrawalActivityBase.inject() casts its activity component to this, then injects once.
 */
package com.garrefen.user.balance;

public interface WithdrawalActivityInjector {

  void inject(WithdrawalActivity activity);
  
}
