package com.garrefen.userprebooking.draft;

/**
 * CreateFormActivityBase.inject casts P0() to this type and calls it at most once per instance.
 */
public interface CreateFormActivityInjector {
    public void inject(CreateFormActivity activity);
}
