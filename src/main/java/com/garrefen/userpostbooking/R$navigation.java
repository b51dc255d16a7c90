/*
 * Two navigation graph IDs under type byte 0x11, at entries 0x06 and 0x0a, so they are not
 * adjacent.
 */
package com.garrefen.userpostbooking;

public final class R$navigation {

    public static int new_order_graph = 0x7f110006;

    public static int voucher_graph = 0x7f11000a;

    private R$navigation() {}
}
