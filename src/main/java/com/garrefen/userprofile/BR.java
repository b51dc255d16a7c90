package com.garrefen.userprofile;

/**
 * Integer ids of the profile module's bindable property names (used with setVariable and
 * notifyPropertyChanged), as its DataBinderMapperImpl lists them: 0 is the shared id for every
 * property, the others follow the names' alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int action = 1;

  public static final int body = 2;

  public static final int bodySpan = 3;

  public static final int buttonLabel = 4;

  public static final int hasBanner = 5;

  public static final int isViewOnly = 6;

  public static final int negativeLabel = 7;

  public static final int positiveLabel = 8;

  public static final int provider = 9;

  public static final int title = 10;

  public static final int useLightToolbar = 11;

  public static final int userType = 12;
}
