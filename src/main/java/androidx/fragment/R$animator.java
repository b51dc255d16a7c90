/*
 * Holds static integer identifiers for fragment fade, open and close animators, each with an enter
 * and an exit entry.
 */
package androidx.fragment;

public final class R$animator {

  private R$animator() { }

  public static int fragment_fade_exit = 2130837515;

  public static int fragment_fade_enter = 2130837514;

  public static int fragment_open_exit = 2130837517;

  public static int fragment_open_enter = 2130837516;

  public static int fragment_close_exit = 2130837513;

  public static int fragment_close_enter = 2130837512;
}
