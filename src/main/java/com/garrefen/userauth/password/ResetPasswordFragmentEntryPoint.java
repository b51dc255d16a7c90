/*
 * Entry point the Hilt component is cast to so it can inject ResetPasswordFragment's fields.
 */
package com.garrefen.userauth.password;

public interface ResetPasswordFragmentEntryPoint {
  void injectResetPasswordFragment(ResetPasswordFragment fragment);
}
