/*
 * Static setters, each assigning one dependency field on a RentOrderDetailActivity: apiController,
 * supplierRepository, orderRepository, paymentManager and eventTracker; nothing is checked, so a
 * null is stored as given.
 */
package com.garrefen.userpostbooking.aharent;

import app.repository.UserOrderRepository;
import app.gateway.DataGateway;
import app.repository.OrderFacade;
import app.repository.UserRepository;

public final class RentOrderFieldSetters {
  public static void setRouteHelper(RentOrderDetailActivity instance, DataGateway apiController) {
    instance.apiController = apiController;
  }

  public static void setFareHelper(RentOrderDetailActivity instance,
      OrderFacade supplierRepository) {
    instance.supplierRepository = supplierRepository;
  }

  /**
   * Shares its parameter type with setFareHelper; only the target field, orderRepository, tells
   * the two apart.
   */
  public static void setTrackingHelper(RentOrderDetailActivity instance,
      OrderFacade orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void setPaymentHelper(RentOrderDetailActivity instance,
      UserOrderRepository paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void setMapHelper(RentOrderDetailActivity instance, UserRepository eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
