/*
 * Entry point the Hilt component is cast to so it can inject EnableBiometricFragment's fields.
 */
package com.garrefen.userauth.password;

public interface EnableBiometricFragmentEntryPoint {
  void injectEnableBiometricFragment(EnableBiometricFragment fragment);
}
