/*
 * Guard helpers for arithmetic code. Each one throws when its condition fails: ArithmeticException
 * for rounding or overflow, and IllegalArgumentException for values that are not positive.
 */
package app.math;

final class CheckedMath {

  static void checkRounding(boolean condition) {
    if (!condition) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }

  static void checkOverflow(boolean condition, String message, long a, long b) {
    if (!condition) {
      // For example, checkOverflow(false, "mul", 3, 4) throws with message "overflow: mul(3, 4)".
      throw new ArithmeticException("overflow: " + message + "(" + a + ", " + b + ")");
    }
  }

  static int checkPositive(String check, int x) {
    if (x <= 0) {
      throw new IllegalArgumentException(check + " (" + x + ") must be > 0");
    }
    return x;
  }
}
