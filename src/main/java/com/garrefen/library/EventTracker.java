package com.garrefen.library;

/**
 * Receives a named event with one parameter of any type.
 */
public interface EventTracker {

  public void trackEvent(String name, Object param);
}
