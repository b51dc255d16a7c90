/*
 * Holds the IDs of two navigation graph resources, at indices 0x0006 and 0x000a of the 0x7f11
 * range.
 */
package com.garrefen.userprebooking;

public final class R$navigation {
  public static int new_order_graph = 0x7f110006;
  public static int voucher_graph = 0x7f11000a;

  private R$navigation() {}
}
