/*
 * isEnabled is fixed at true, so any caller checking it proceeds.
 */
package com.garrefen.user.balance.bank;

public final class BankTransferFeature {
    public static boolean isEnabled() {
        return true;
    }
}
