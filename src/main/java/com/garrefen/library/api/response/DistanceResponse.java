/*
 * Plain holder for a float distance and an int duration, with getters and setters. Both are zero
 * until set.
 */
package com.garrefen.library.api.response;

public class DistanceResponse {
  private int duration;
  private float mDistance;

  public float getDistance() {
    return mDistance;
  }

  public int getDuration() {
    return duration;
  }

  public void setDistance(float distance) {
    this.mDistance = distance;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }
}
