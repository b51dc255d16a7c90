/*
 * SelectAmountActivityBase.inject() casts its activity component to this before injecting.
 */
package com.garrefen.user.balance;

public interface SelectAmountActivityInjector {

  void inject(SelectAmountActivity activity);
  
}
