/*
 * Cast target PostBookingBaseActivity uses to inject UpdateRouteActivity.
 */
package com.garrefen.userpostbooking;

public interface PostBookingInjector {
  void injectActivity(UpdateRouteActivity activity);
}
