/*
 * Single-method contract for injecting a RecipientInfoActivity instance.
 */
package com.garrefen.userprebooking.create;

public interface RecipientInfoActivityInjector {
    public void inject(RecipientInfoActivity activity);
}
