package com.garrefen.user;

public final class PrimaryKeyEncoder implements av.d_2 {
  /**
   * Returns av.c_2.d of data's app name; a null data throws NullPointerException.
   */
  public static String encodePointer(AppConfigModule data) {
    String value = av.c_2.d(data.getAppName()); return value;
  }
}
