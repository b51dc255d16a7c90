/*
 * Holds int identifiers for XML resources as static, non-final fields on a class that cannot be
 * instantiated.
 */
package com.garrefen.flutter_user;

public final class R$xml {

  private R$xml() {
  }

  public static int appsflyer_backup_rules = 2132213760;

  public static int appwidget_info = 2132213762;

  public static int backup_descriptor = 2132213763;

  public static int file_paths = 2132213764;

  public static int flutter_image_picker_file_paths = 2132213765;

  public static int ga_ad_services_config = 2132213766;

  public static int image_picker_provider_paths = 2132213767;

  public static int image_share_filepaths = 2132213768;

  public static int layout_estimate_fee_header_scene = 2132213769;

  /**
   * Numbering skips 2132213770 here, and earlier 2132213761 after the first field, so values are
   * not contiguous.
   */
  public static int layout_truck_service_tab_scene = 2132213771;

  public static int motion_layout_create_truck_order = 2132213772;

  public static int network_security_config = 2132213773;
}
