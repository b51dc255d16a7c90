/*
 * Entry point the Hilt component is cast to so it can inject LoginPasswordFragment's fields.
 */
package com.garrefen.userauth.password;

public interface LoginPasswordFragmentEntryPoint {
  void injectLoginPasswordFragment(LoginPasswordFragment fragment);
}
