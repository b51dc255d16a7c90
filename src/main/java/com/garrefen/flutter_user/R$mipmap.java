/*
 * Holds six identifiers for mipmap resources, 0x7f100000 to 0x7f100005 in name order, as non-final
 * public static ints.
 */
package com.garrefen.flutter_user;

/** Application-specific resources. */
public final class R$mipmap {
  public static int ic_launcher = 0x7f100000;
  public static int ic_launcher_foreground = 0x7f100001;
  public static int ic_launcher_old = 0x7f100002;
  public static int ic_launcher_round = 0x7f100003;
  public static int ic_launcher_round_birthday = 0x7f100004;
  public static int ic_launcher_round_new = 0x7f100005;

  private R$mipmap() {}
}
