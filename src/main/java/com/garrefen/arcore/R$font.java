/*
 * Holds the int identifiers of the font resources, numbered 0x7f090000 through 0x7f09000e with no
 * gaps, as static fields on a class that cannot be instantiated.
 */
package com.garrefen.arcore;

public final class R$font {
  /**
   * Each weight, such as gilroy_bold or gilroy_regular, has its own id here, so a caller picks a
   * weight by choosing the field rather than by combining values.
   */
  public static int fonts = 0x7f090000;

  public static int gilroy_bold = 0x7f090001;

  public static int gilroy_medium = 0x7f090002;

  public static int gilroy_regular = 0x7f090003;

  public static int gilroy_semi_bold = 0x7f090004;

  public static int main_bold = 0x7f090005;

  public static int main_regular = 0x7f090006;

  public static int main_semibold = 0x7f090007;

  public static int roboto = 0x7f090008;

  public static int roboto_bold = 0x7f090009;

  public static int roboto_italic = 0x7f09000a;

  public static int roboto_light = 0x7f09000b;

  public static int roboto_medium = 0x7f09000c;

  public static int roboto_medium_numbers = 0x7f09000d;

  public static int roboto_thin = 0x7f09000e;

  private R$font() {}
}
