/*
 * Single-method contract for injecting a NewOrderActivity instance.
 */
package com.garrefen.userprebooking.create;

public interface NewOrderActivityInjector {
    public void inject(NewOrderActivity activity);
}
