/*
 * Assigns the given OrderFacade to the fragment's dataRepository field, with no checks.
 */
package com.garrefen.user.order.history;

import app.repository.OrderFacade;

public final class UserRecordsFragmentInjectHelper {
  public static void injectFragmentField(UserRecordsFragment fragment, OrderFacade orderFacade) {
    fragment.dataRepository = orderFacade;
  }
}
