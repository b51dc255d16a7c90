package com.garrefen.userprebooking.create;

import app.api.OrderRepository;

/**
 * Assigns the field directly and replaces any earlier value, even with null.
 */
public final class PartnerOrderDetailFieldInjector {
    public static void inject(PartnerOrderDetail instance, OrderRepository dataRepository) {
        instance.dataRepository = dataRepository;
    }
}
