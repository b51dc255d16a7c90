/*
 * Describes one keyframe segment: a start and end value, an optional interpolator (either one for
 * both axes or one per axis), and a start and optional end frame. When a composition is present,
 * the segment's frame range is turned into a fraction of the composition's length and cached.
 * Start and end values are also unboxed to float or int and cached on first use. The single-value
 * constructor marks a value that does not animate and covers the whole 0 to 1 progress range.
 */
package anim.keyframe;

import android.view.animation.Interpolator;

import composition.Composition;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Keyframe<T> {
  private final Composition composition;

  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startFrame;
  public Float endFrame;
  // The float and int cache fields start at sentinel values that mean "not read yet". A real start
  // or end value equal to its sentinel is simply cast again on each call.
  private float startValueFloat = -3987645.8f;
  private float endValueFloat = -3987645.8f;
  private int startValueInt = 784923401;
  private int endValueInt = 784923401;
  /**
   * Cached start progress. Do NOT use this directly but rather through {@link #getStartProgress()}
   */
  private float startProgress = Float.MIN_VALUE;
  /**
   * Cached end progress. Do NOT use this directly but rather through {@link #getEndProgress()}
   */
  private float endProgress = Float.MIN_VALUE;

  public android.graphics.PointF startControlPoint = null;
  public android.graphics.PointF endControlPoint = null;

  public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator,
                  float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(Composition composition, T startValue, T endValue,
                  Interpolator xInterpolator, Interpolator yInterpolator,
                  float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe(Composition composition, T startValue, T endValue,
                     Interpolator interpolator,
                     Interpolator xInterpolator, Interpolator yInterpolator,
                     float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Used to represent a value that doesn't have any keyframe animations
   */
  public Keyframe(T value) {
    // With no composition, getStartProgress and getEndProgress return 0 and 1, so containsProgress
    // is true for any progress in [0, 1).
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public boolean containsProgress(float progress) {
    // The range is half-open, so progress equal to the end belongs to the next keyframe and not
    // this one.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  // Example: composition start frame 0, duration 100, startFrame 20, endFrame 50 gives a start of
  // 0.2 and an end of 0.2 + 30/100 = 0.5. A null endFrame stretches the keyframe to progress 1.
  public float getEndProgress() {

    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        endProgress = getStartProgress() + durationProgress;
      }
    }
    return endProgress;
  }

  public float getEndValueFloat() {
    if (endValueFloat == -3987645.8f) {
      // Throws ClassCastException if T is not Float, and NullPointerException on unboxing if
      // endValue is null. The same holds for the other three value getters with their types.
      endValueFloat = (Float) endValue;
    }
    return endValueFloat;
  }

  public int getEndValueInt() {
    if (endValueInt == 784923401) {
      endValueInt = (Integer) endValue;
    }
    return endValueInt;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    } else if (startProgress == Float.MIN_VALUE) {
      // The offset is measured from the composition's own start frame, so a keyframe at that frame
      // starts at progress 0.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getStartValueFloat() {
    if (startValueFloat == -3987645.8f) {
      startValueFloat = (Float) startValue;
    }
    return startValueFloat;
  }

  public int getStartValueInt() {
    if (startValueInt == 784923401) {
      startValueInt = (Integer) startValue;
    }
    return startValueInt;
  }

  // True only when all three interpolators are null, as the single-value constructor leaves them.
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
