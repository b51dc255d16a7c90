/*
 * Sets the given OrderFacade as a RequestLocationActivity's dataRepository field from outside that
 * class.
 */
package com.garrefen.user.location;

import app.repository.OrderFacade;

public final class RequestLocationFieldInjector {
    public static void injectRequestLocationDependency(RequestLocationActivity RequestLocationActivity, OrderFacade dataRepository) {
        RequestLocationActivity.dataRepository = dataRepository;
    }
}
