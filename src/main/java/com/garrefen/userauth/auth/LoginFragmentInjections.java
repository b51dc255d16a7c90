package com.garrefen.userauth.auth;

import app.gateway.DataGateway;

/**
 * Sets the dependencies of a {@link LoginFragment}.
 */
@SuppressWarnings("checkstyle:all")
public final class LoginFragmentInjections {
  /**
   *
   * @param loginFragment the fragment to inject into.
   * @param dispatcher dependency to inject.
   */
  public static void injectDispatcher(LoginFragment loginFragment, DataGateway dispatcher) {
    // Assigns the field directly, so apiController must not be private to LoginFragment.
    loginFragment.apiController = dispatcher;
  }
}
