/*
 * Assigns the given OrderFacade to the fragment's dataRepository field, with no checks.
 */
package com.garrefen.user.order.history;

import app.repository.OrderFacade;

public final class OrderHistoryFragmentInjectHelper {
  public static void injectFragmentField(OrderHistoryFragment fragment, OrderFacade orderFacade) {
    fragment.dataRepository = orderFacade;
  }
}
