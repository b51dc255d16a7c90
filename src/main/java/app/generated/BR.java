package app.generated;

/**
 * Integer ids of the bindable property names that the sign-in bindings (app.binding3) notify and
 * set; 0 is "_all", the others in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int clearVisible = 2;
  public static final int description = 3;
  public static final int email = 4;
  public static final int errorMessage = 5;
  public static final int fragment = 6;
  public static final int headerTitle = 7;
  public static final int loading = 8;
  public static final int message = 9;
  public static final int progress = 10;
  public static final int resendVisible = 11;
  public static final int showError = 12;
  public static final int showResend = 13;
  public static final int subtitle = 14;
  public static final int timeout = 15;
  public static final int title = 16;
}
