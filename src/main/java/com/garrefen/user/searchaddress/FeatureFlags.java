/*
 * Holds one static check, isEnabled, which returns true on every call.
 */
package com.garrefen.user.searchaddress;

public final class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
