/*
 * Cast target RentOrderBaseActivity uses to inject RentOrderDetailActivity.
 */
package com.garrefen.userpostbooking.aharent;

public interface RentOrderInjector {
  void injectActivity(RentOrderDetailActivity activity);
}
