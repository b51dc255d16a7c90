/*
 * Holds a fixed value and hands it back through an overridable getValue. getValueAt packs its
 * keyframe arguments into one reused FrameInfo and passes that to getValue, where a subclass can
 * compute a value from it.
 */
package anim.keyframe;

import animation.KeyframeAnimation;

public class BaseAnimation<T> {
  private KeyframeAnimation<?, ?> valueCallback;
  private final FrameInfo<T> frameInfo = new FrameInfo<>();
  protected T value = null;

  public BaseAnimation() {
  }

  public BaseAnimation(T value) {
    this.value = value;
  }

  public T getValue(FrameInfo<T> frameInfo) {
    return value;
  }

  /**
   * A single FrameInfo instance is refilled on every call, so an override of getValue should read
   * it during the call and not keep the reference.
   */
  public final T getValueAt(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  public final void setValueCallback(KeyframeAnimation<?, ?> valueCallback) {
    this.valueCallback = valueCallback;
  }
}
