/*
 * Sets a SuggestUserTypeFragment's userRepository field to the repository the caller passes,
 * without any null check.
 */
package com.garrefen.userprofile.category;

import app.repository.UserRepository;

public final class CategorySecondaryFieldInjector {
    public static void injectField(
            SuggestUserTypeFragment suggestUserTypeFragment,
            UserRepository userRepository) {
        suggestUserTypeFragment.userRepository = userRepository;
    }
}
