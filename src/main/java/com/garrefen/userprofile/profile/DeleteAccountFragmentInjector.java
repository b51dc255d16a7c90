/*
 * Injection contract the fragment component must implement; DeleteAccountFragmentBase casts the
 * component to this type.
 */
package com.garrefen.userprofile.profile;

public interface DeleteAccountFragmentInjector  {
    void inject(DeleteUserAccountFragment fragment);
}
