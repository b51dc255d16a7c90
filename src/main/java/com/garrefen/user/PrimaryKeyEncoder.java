package com.garrefen.user;

public final class PrimaryKeyEncoder {
  /**
   * Returns dagger.internal.Preconditions.d of data's app name; a null data throws NullPointerException.
   */
  public static String encodePointer(AppConfigModule data) {
    String value = dagger.internal.Preconditions.checkNotNullFromProvides(data.getAppName()); return value;
  }
}
