/*
 * Single-method contract for injecting a ServiceListFragment instance.
 */
package com.garrefen.userprebooking.create;

public interface ServiceListFragmentInjector {
    public void inject(ServiceListFragment fragment);
}
