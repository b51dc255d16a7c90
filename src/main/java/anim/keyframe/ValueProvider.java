/*
 * Computes a value of type T from the given frame information.
 */
package anim.keyframe;

public interface ValueProvider<T> {
  T getValue(FrameInfo<T> frameInfo);
}
