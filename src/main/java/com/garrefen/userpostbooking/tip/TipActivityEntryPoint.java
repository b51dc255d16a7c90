/*
 * TipActivityBase casts its component to this interface to inject TipActivity's members.
 */
package com.garrefen.userpostbooking.tip;

public interface TipActivityEntryPoint {
  void injectTipActivity(TipActivity activity);
}
