/*
 * Entry point the Hilt component is cast to so it can inject PasswordActivity's fields.
 */
package com.garrefen.userauth.password;

public interface PasswordActivityEntryPoint {
  void injectPasswordActivity(PasswordActivity activity);
}
