/*
 * Component contract that NWCreateOrderActivityBase.inject casts to before injecting.
 */
package com.garrefen.userprebooking.create;

public interface NWCreateOrderActivityInjector {
    public void inject(NWCreateOrderActivity activity);
}
