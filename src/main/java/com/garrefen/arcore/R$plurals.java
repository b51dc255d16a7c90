/*
 * Holds the int resource ids of three plural strings, 0x7f120000 through 0x7f120002, in name
 * order.
 */
package com.garrefen.arcore;

public final class R$plurals {

    public static int exo_controls_fastforward_by_amount_description = 0x7f120000;

    public static int exo_controls_rewind_by_amount_description = 0x7f120001;

    public static int mtrl_badge_content_description = 0x7f120002;

    private R$plurals() {}
}
