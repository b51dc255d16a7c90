/*
 * Entry point the Hilt component is cast to so it can inject NewPasswordFragment's fields.
 */
package com.garrefen.userauth.password;

public interface NewPasswordFragmentEntryPoint {
  void injectNewPasswordFragment(NewPasswordFragment fragment);
}
