/*
 * Single-method contract for injecting an NWRecipientInfoActivity instance.
 */
package com.garrefen.userprebooking.create;

public interface NWRecipientInfoActivityInjector {
    public void inject(NWRecipientInfoActivity activity);
}
