/*
 * One static switch with no state or inputs; nothing here can turn it off.
 */
package com.garrefen.userprofile.category;

public final class CategoryFeatureFlags {

    /** Always returns true. */
    public static boolean isEnabled() {
        return true;
    }
}
