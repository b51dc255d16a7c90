/*
 * Single-method contract for injecting a PartnerOrderDetail instance.
 */
package com.garrefen.userprebooking.create;

public interface PartnerOrderDetailInjector {
    public void inject(PartnerOrderDetail detail);
}
