/*
 * isEnabled unconditionally returns true, so the check it offers never fails.
 */
package com.garrefen.user.balance.bank.add;

public final class BankAddFeature {
    public static boolean isEnabled() {
        return true;
    }
}
