/*
 * Writes the given UserRepository straight into the fragment's userRepository field, with no
 * checks on either argument.
 */
package com.garrefen.userauth.password;

import app.repository.UserRepository;

public final class NewPasswordFragmentMembersInjector {
  public static void injectUserRepository(NewPasswordFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
