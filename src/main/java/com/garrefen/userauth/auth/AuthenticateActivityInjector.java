package com.garrefen.userauth.auth;

/**
 * Injects the dependencies of an {@link AuthenticateActivity}.
 */
@SuppressWarnings("checkstyle:all")
public interface AuthenticateActivityInjector {
  /**
   * Injects the dependencies of the given activity.
   */
  void injectAuthenticateActivity(AuthenticateActivity authenticateActivity);
}
