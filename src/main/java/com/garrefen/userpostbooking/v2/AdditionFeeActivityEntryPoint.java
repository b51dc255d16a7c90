/*
 * AdditionFeeActivityBase casts its component to this interface to inject an AdditionFeeActivity.
 */
package com.garrefen.userpostbooking.v2;

public interface AdditionFeeActivityEntryPoint {
  void injectAdditionFeeActivity(AdditionFeeActivity activity);
}
