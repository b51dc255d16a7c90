/*
 * Injection contract the fragment component must implement; CategorySecondaryFragmentBase casts
 * the component to this type.
 */
package com.garrefen.userprofile.category;

public interface CategorySecondaryFragmentInjector {
    void inject(SuggestUserTypeFragment fragment);
}
