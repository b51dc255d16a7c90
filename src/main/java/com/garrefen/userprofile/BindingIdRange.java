/*
 * Exposes two int constants, MIN_ID 0 and MAX_ID 157, assigned once at class load.
 */
package com.garrefen.userprofile;

public class BindingIdRange {

  public static final int MIN_ID;
  public static final int MAX_ID;

  static {
    MIN_ID = 0;
    MAX_ID = 157;
  }
}
