package com.garrefen.userprebooking.create;

/**
 * ItemDescriptionActivityBase.inject casts P0() to this type and calls it at most once per
 * instance.
 */
public interface ItemDescriptionActivityInjector {
    public void inject(ItemDescriptionActivity activity);
}
