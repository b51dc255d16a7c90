/*
 * Assigns a given UserRepository to the fragment's userRepository field directly, with no null
 * check on either argument.
 */
package com.garrefen.userauth.password;

import app.repository.UserRepository;

public final class RequestPasswordLinkFragmentMembersInjector {
  public static void injectUserRepository(RequestPasswordLinkFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
