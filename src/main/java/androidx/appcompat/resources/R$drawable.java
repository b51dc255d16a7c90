/*
 * Exposes one drawable resource identifier as a static int field.
 */
package androidx.appcompat.resources;

public final class R$drawable {

  /**
   * Private constructor blocks instantiation from outside this class.
   */
  private R$drawable() {}

  public static int abc_vector_test = 2131231707;
}
