package com.garrefen.userauth.auth;

/**
 * Injects the dependencies of a {@link SocialNetworkSignInFragment}.
 */
@SuppressWarnings("checkstyle:all")
public interface SocialNetworkSignInFragmentInjector {
  /**
   * Injects the dependencies of the given fragment.
   */
  void injectSocialNetworkSignInFragment(SocialNetworkSignInFragment socialNetworkSignInFragment);
}
