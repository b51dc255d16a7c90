package com.garrefen.userauth.auth;

/**
 * Injects the dependencies of a {@link RegisterFragment}.
 */
@SuppressWarnings("checkstyle:all")
public interface FragmentInjector {
  /**
   * Injects the dependencies of the given fragment.
   */
  void injectFragment(RegisterFragment registerFragment);
}
