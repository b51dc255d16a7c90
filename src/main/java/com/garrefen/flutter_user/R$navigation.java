/*
 * Holds two navigation resource identifiers, 0x7f110006 and 0x7f11000a, which are not adjacent.
 */
package com.garrefen.flutter_user;

/** Application-specific resources. */
public final class R$navigation {
  public static int new_order_graph = 0x7f110006;
  public static int voucher_graph = 0x7f11000a;

  private R$navigation() {}
}
