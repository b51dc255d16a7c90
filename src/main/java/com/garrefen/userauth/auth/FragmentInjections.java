package com.garrefen.userauth.auth;

import app.gateway.DataGateway;

/**
 * Sets the dependencies of a {@link RegisterFragment}.
 */
@SuppressWarnings("checkstyle:all")
public final class FragmentInjections {
  /**
   *
   * @param registerFragment the fragment to inject into.
   * @param dispatcher dependency to inject.
   */
  public static void injectDispatcher(RegisterFragment registerFragment, DataGateway dispatcher) {
    // Assigns the field directly, so apiController must not be private to RegisterFragment.
    registerFragment.apiController = dispatcher;
  }
}
