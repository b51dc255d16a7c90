package com.garrefen.userprebooking.intercity;

/**
 * The component's injector for IntercityActivity, which IntercityActivityBase casts its component to.
 */
public interface IntercityActivityInjector {
    void inject(IntercityActivity activity);
}
