/*
 * Injection contract the activity component must implement; UserProfileActivityBase casts the
 * component to this type.
 */
package com.garrefen.userprofile.profile;

public interface UserProfileActivityInjector {
    void injectActivity(UserProfileActivity activity);
}
