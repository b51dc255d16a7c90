/*
 * Holds the IDs of six quantity-string resources in the 0x7f12 range. Each ID is passed with a
 * count to the platform's quantity-string getter, which picks the wording for that count's plural
 * category.
 */
package com.garrefen.userprebooking;

public final class R$plurals {
  public static int exo_controls_fastforward_by_amount_description = 0x7f120000;
  public static int exo_controls_rewind_by_amount_description = 0x7f120001;
  public static int mtrl_badge_content_description = 0x7f120002;
  public static int num_accounts = 0x7f120003;
  public static int num_drivers = 0x7f120004;
  public static int total_item = 0x7f120005;

  private R$plurals() {}
}
