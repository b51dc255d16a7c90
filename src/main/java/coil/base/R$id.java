/*
 * Holds one generated resource id constant named coil_request_manager.
 */
package coil.base;

public final class R$id {
  private R$id() {}

  public static int coil_request_manager = 0x7f0a0263;
}
