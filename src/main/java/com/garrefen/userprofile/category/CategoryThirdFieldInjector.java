/*
 * Copies the caller's UserRepository into a UserTypeFragment's field, without any null check.
 */
package com.garrefen.userprofile.category;

import app.repository.UserRepository;

public final class CategoryThirdFieldInjector {
    public static void injectField(
            UserTypeFragment fragment,
            UserRepository userRepository) {
        fragment.userRepository = userRepository;
    }
}
