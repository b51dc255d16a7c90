package com.garrefen.user;

public final class SecondaryKeyEncoder {
  /**
   * Returns dagger.internal.Preconditions.d of data's app version; a null data throws NullPointerException.
   */
  public static String encodePointer(AppConfigModule data) {
    String value = dagger.internal.Preconditions.checkNotNullFromProvides(data.getAppVersion()); return value;
  }
}
