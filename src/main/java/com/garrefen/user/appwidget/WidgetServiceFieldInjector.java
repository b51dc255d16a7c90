/*
 * Static setter that stores a UserOrderRepository in the orderRepository field of WidgetService,
 * replacing any earlier value.
 */
package com.garrefen.user.appwidget;

import app.repository.UserOrderRepository;

public final class WidgetServiceFieldInjector {
  public static void injectOrderRepository(WidgetService instance, UserOrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
