/*
 * Holds menu resource IDs under type byte 0x0f, for callers to pass to a menu inflater. Unlike the
 * other lists, the indices here are not contiguous, so no ID can be worked out by adding an offset
 * to a neighbour. Each must be read from its own field.
 */
package com.garrefen.userpostbooking;

public final class R$menu {

    public static int bottom_nav_menu = 0x7f0f0000;

    public static int client_main_record_accepted = 0x7f0f0001;

    public static int client_main_record_all = 0x7f0f0002;

    public static int client_main_record_assigning = 0x7f0f0003;

    public static int client_main_record_in_canceled = 0x7f0f0004;

    public static int client_main_record_in_completed = 0x7f0f0005;

    public static int client_main_record_in_failed = 0x7f0f0006;

    public static int client_main_record_in_process = 0x7f0f0007;

    public static int client_main_record_paying = 0x7f0f0008;

    public static int crop_image_menu = 0x7f0f0009;

    public static int drawer_menu = 0x7f0f000a;

    public static int ef_image_picker_menu_main = 0x7f0f000b;

    public static int global = 0x7f0f000c;

    public static int menu_bank_list = 0x7f0f000d;

    /**
     * Indices jump from 0x0d to 0x0f here, so 0x7f0f000e is not a value of any field in this
     * class.
     */
    public static int menu_category = 0x7f0f000f;

    public static int menu_create_order = 0x7f0f0010;

    /**
     * A second jump, from 0x10 to 0x12, leaves 0x7f0f0011 unused by this class as well.
     */
    public static int menu_order_detail_accept = 0x7f0f0012;

    public static int menu_order_detail_assigning = 0x7f0f0013;

    public static int menu_order_detail_canceled = 0x7f0f0014;

    public static int menu_order_detail_canceled_food = 0x7f0f0015;

    public static int menu_order_detail_completed = 0x7f0f0016;

    public static int menu_order_detail_failed = 0x7f0f0017;

    public static int menu_order_detail_in_process = 0x7f0f0018;

    public static int menu_search_filter_order_status = 0x7f0f0019;

    public static int menu_search_order = 0x7f0f001a;

    public static int menu_send_invites_activity = 0x7f0f001b;

    public static int menu_vnpay = 0x7f0f001c;

    public static int menu_web_view = 0x7f0f001d;

    public static int partner_order_detail = 0x7f0f001e;

    public static int partner_order_detail_not_cancel = 0x7f0f001f;

    private R$menu() {}
}
