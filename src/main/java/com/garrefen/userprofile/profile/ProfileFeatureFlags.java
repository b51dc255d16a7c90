/*
 * One static switch with no inputs or state; nothing here can turn it off.
 */
package com.garrefen.userprofile.profile;

public final class ProfileFeatureFlags {

    /** Always returns true. */
    public static boolean isEnabled() {
        return true;
    }
}
