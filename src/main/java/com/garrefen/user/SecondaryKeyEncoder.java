package com.garrefen.user;

public final class SecondaryKeyEncoder implements av.d_2 {
  /**
   * Returns av.c_2.d of data's app version; a null data throws NullPointerException.
   */
  public static String encodePointer(AppConfigModule data) {
    String value = av.c_2.d(data.getAppVersion()); return value;
  }
}
