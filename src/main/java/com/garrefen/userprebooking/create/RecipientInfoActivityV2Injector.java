/*
 * Single-method contract for injecting a RecipientInfoActivityV2 instance.
 */
package com.garrefen.userprebooking.create;

public interface RecipientInfoActivityV2Injector {
    public void inject(RecipientInfoActivityV2 activity);
}
