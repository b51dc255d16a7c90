/*
 * Contract that BaseAccountVerifyActivity casts its generated component to, to inject the
 * activity.
 */
package com.garrefen.user.profile;

public interface AccountVerifyInjector {
  void injectAccountVerifyActivity(AccountVerifyActivity accountVerifyActivity);
}
