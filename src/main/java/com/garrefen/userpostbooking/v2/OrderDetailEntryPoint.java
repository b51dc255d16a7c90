/*
 * OrderDetailActivityBase casts its component to this interface to inject an OrderDetailActivity.
 */
package com.garrefen.userpostbooking.v2;

public interface OrderDetailEntryPoint {
  void injectOrderDetailActivity(OrderDetailActivity activity);
}
