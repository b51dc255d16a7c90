/*
 * Injection contract the fragment component must implement; ParentAccountFragmentBase casts the
 * component to this type.
 */
package com.garrefen.userprofile.profile;

public interface ParentAccountFragmentInjector {
    void inject(ParentAccountFragment fragment);
}
