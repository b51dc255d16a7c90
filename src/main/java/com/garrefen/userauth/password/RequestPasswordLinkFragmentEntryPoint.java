/*
 * Entry point the Hilt component is cast to so it can inject RequestPasswordLinkFragment's fields.
 */
package com.garrefen.userauth.password;

public interface RequestPasswordLinkFragmentEntryPoint {
  void injectRequestPasswordLinkFragment(RequestPasswordLinkFragment fragment);
}
