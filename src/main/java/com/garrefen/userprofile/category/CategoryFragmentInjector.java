/*
 * Injection contract the fragment component must implement; CategoryFragmentBase casts the
 * component to this type.
 */
package com.garrefen.userprofile.category;

public interface CategoryFragmentInjector {
    void inject(UserCategoryFragment fragment);
}
