/*
 * SafetyActivityBase casts its component to this interface to inject SafetyActivity's members.
 */
package com.garrefen.userpostbooking.safety;

public interface SafetyActivityEntryPoint {
  void injectSafetyActivity(SafetyActivity activity);
}
