/*
 * Cast target CancelReasonBaseActivity uses to inject CancelReasonActivity.
 */
package com.garrefen.userpostbooking.cancel;

public interface CancelReasonInjector {
  void injectActivity(CancelReasonActivity activity);
}
