/*
 * Single-method contract for injecting a NewOrderFragment instance.
 */
package com.garrefen.userprebooking.create;

public interface NewOrderFragmentInjector {
    public void inject(NewOrderFragment fragment);
}
