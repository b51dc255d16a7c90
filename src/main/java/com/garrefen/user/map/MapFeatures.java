/*
 * Reports whether the map feature is on; isMapEnabled returns true unconditionally.
 */
package com.garrefen.user.map;

public final class MapFeatures {

    public static boolean isMapEnabled() {
        return true;
    }
}
