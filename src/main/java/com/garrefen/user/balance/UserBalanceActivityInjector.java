/*
 * Contract that UserBalanceActivityBase.injectOnce() casts the activity's generated component to.
 */
package com.garrefen.user.balance;

public interface UserBalanceActivityInjector {

  void inject(UserBalanceActivity activity);
  
}
