/*
 * isCancelAllowed takes no input and returns true on every call.
 */
package com.garrefen.userpostbooking.cancel;

public final class CancelPolicy {

    public static boolean isCancelAllowed() {
        return true;
    }
}
