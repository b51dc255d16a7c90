/*
 * Maps eleven navigation resource names to the ints 0x7f110000 to 0x7f11000a in field order; each
 * is only an id that the platform resolves into the graph it names.
 */
package com.garrefen.user;

public final class R$navigation {
	public static int nav_dynamic_home = 0x7f110000;
	public static int nav_graph = 0x7f110001;
	public static int nav_home = 0x7f110002;
	public static int nav_notification = 0x7f110003;
	public static int nav_orders = 0x7f110004;
	public static int nav_profile_management = 0x7f110005;
	public static int new_order_graph = 0x7f110006;
	public static int password_navigation = 0x7f110007;
	public static int profile_navigation = 0x7f110008;
	public static int verify_account_navigation = 0x7f110009;
	public static int voucher_graph = 0x7f11000a;

	private R$navigation() {}
}
