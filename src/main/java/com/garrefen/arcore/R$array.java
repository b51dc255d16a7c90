/*
 * Holds int identifiers for array resources under the shared upper half 0x7f03, as static
 * non-final fields on a class that cannot be instantiated; the ids start at 0x7f030008 and skip
 * values between some entries.
 */
package com.garrefen.arcore;

public final class R$array {
  public static int auto_size_text_view = 0x7f030008;

  public static int bad_reviews_driver = 0x7f030009;

  public static int bad_reviews_driver_for_ride = 0x7f03000a;

  /**
   * This field and bad_reviews_driver_for_ride are separate ids (0x7f03000b and 0x7f03000a); the
   * names pair them, but nothing in this class ties the lengths of their arrays together.
   */
  public static int bad_reviews_driver_for_ride_keys = 0x7f03000b;

  public static int bad_reviews_driver_keys = 0x7f03000c;

  public static int bad_reviews_user = 0x7f03000d;

  public static int bad_reviews_user_keys = 0x7f03000e;

  public static int com_google_android_gms_fonts_certs = 0x7f030012;

  public static int com_google_android_gms_fonts_certs_dev = 0x7f030013;

  public static int com_google_android_gms_fonts_certs_prod = 0x7f030014;

  public static int exo_controls_playback_speeds = 0x7f030019;

  public static int fail_comments = 0x7f03001a;

  public static int fail_comments_key = 0x7f03001b;

  public static int filter_records_supplier = 0x7f03001c;

  public static int filter_records_user = 0x7f03001d;

  public static int good_reviews_user_keys = 0x7f030020;

  public static int payment_des = 0x7f030037;

  public static int payment_icon = 0x7f030038;

  public static int payment_titles = 0x7f030039;

  private R$array() {}
}
