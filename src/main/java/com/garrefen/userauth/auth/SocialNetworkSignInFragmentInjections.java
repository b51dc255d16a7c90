package com.garrefen.userauth.auth;

import app.gateway.DataGateway;

/**
 * Sets the dependencies of a {@link SocialNetworkSignInFragment}.
 */
@SuppressWarnings("checkstyle:all")
public final class SocialNetworkSignInFragmentInjections {
  /**
   *
   * @param socialNetworkSignInFragment the fragment to inject into.
   * @param dispatcher dependency to inject.
   */
  public static void injectDispatcher(SocialNetworkSignInFragment socialNetworkSignInFragment,
      DataGateway dispatcher) {
    // Direct field write, so apiController must stay non-private in SocialNetworkSignInFragment
    // for injection to compile.
    socialNetworkSignInFragment.apiController = dispatcher;
  }
}
