/*
 * Mutable pair of horizontal and vertical scale factors, 1 by 1 by default. A caller can reset it
 * in place with set instead of allocating a new one, and can compare it exactly against given
 * factors.
 */
package anim.keyframe;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ScaleXY {
  private float scaleX;
  private float scaleY;

  public ScaleXY() {
    this(1f, 1f);
  }

  public ScaleXY(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public boolean isEqualTo(float scaleX, float scaleY) {
    // Uses exact float equality, so values that differ only by rounding count as different.
    return this.scaleX == scaleX && this.scaleY == scaleY;
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getScaleY() {
    return scaleY;
  }

  public void set(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @Override public String toString() {
    return getScaleX() + "x" + getScaleY();
  }
}
