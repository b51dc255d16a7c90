/*
 * Static setter assigning the given OrderFacade to a PartnerOrderDetail's dataRepository field.
 */
package com.garrefen.userprebooking.create;

import app.repository.OrderFacade;

public final class PartnerOrderDetailFieldInjector {
    public static void inject(PartnerOrderDetail instance, OrderFacade dataRepository) {
        instance.dataRepository = dataRepository;
    }
}
