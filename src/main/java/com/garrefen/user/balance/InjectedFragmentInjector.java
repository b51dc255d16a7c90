/*
 * InjectedFragmentBase casts its fragment component to this, then injects UserBalanceFragment.
 */
package com.garrefen.user.balance;

public interface InjectedFragmentInjector {

  void inject(UserBalanceFragment fragment);
  
}
