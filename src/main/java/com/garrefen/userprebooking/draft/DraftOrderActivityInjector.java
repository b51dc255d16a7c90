/*
 * Component contract that DraftOrderActivityBase.injectOnce casts to.
 */
package com.garrefen.userprebooking.draft;

public interface DraftOrderActivityInjector {
    public void inject(DraftOrderActivity activity);
}
