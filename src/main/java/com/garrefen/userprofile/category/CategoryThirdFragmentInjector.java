/*
 * Injection contract the fragment component must implement; CategoryThirdFragmentBase casts the
 * component to this type.
 */
package com.garrefen.userprofile.category;

public interface CategoryThirdFragmentInjector {
    void inject(UserTypeFragment fragment);
}
