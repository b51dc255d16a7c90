/*
 * Holds the int resource ids of three menus, all in the 0x7f0f range, in name order.
 */
package com.garrefen.arcore;

public final class R$menu {

    public static int crop_image_menu = 0x7f0f0009;

    public static int ef_image_picker_menu_main = 0x7f0f000b;

    public static int menu_web_view = 0x7f0f001d;

    private R$menu() {}
}
