package com.garrefen.userauth.auth;

/**
 * Injects the dependencies of a {@link LoginFragment}.
 */
@SuppressWarnings("checkstyle:all")
public interface LoginFragmentInjector {
  /**
   * Injects the dependencies of the given fragment.
   */
  void injectLoginFragment(LoginFragment loginFragment);
}
