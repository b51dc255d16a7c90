/*
 * Cast target for the component when the base activity injects itself.
 */
package com.garrefen.userauth.verification;

public interface ActivatePhoneInjector {
  void injectActivity(ActivatePhoneActivity activity);
}
