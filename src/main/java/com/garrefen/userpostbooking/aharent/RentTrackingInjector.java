/*
 * Cast target RentTrackingBaseActivity uses to inject RentTrackingDriverActivity.
 */
package com.garrefen.userpostbooking.aharent;

public interface RentTrackingInjector {
  void injectActivity(RentTrackingDriverActivity activity);
}
