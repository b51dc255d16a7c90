/*
 * Feature check whose isEnabled yields true on every invocation.
 */
package com.garrefen.userprofile.verification;

public final class VerificationRequiredFlags {
    public static boolean isEnabled() {
    return true;
    }
}
