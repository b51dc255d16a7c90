/*
 * Implemented by the component that CreateOrderActivityBase.inject casts to.
 */
package com.garrefen.userprebooking.create;

public interface CreateOrderActivityInjector {
    public void inject(CreateOrderActivity activity);
}
