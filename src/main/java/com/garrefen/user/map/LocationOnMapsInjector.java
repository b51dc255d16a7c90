/*
 * Receives a LocationOnMapsActivity to inject; the base activity casts its component to this type.
 */
package com.garrefen.user.map;

public interface LocationOnMapsInjector {
    public abstract void injectLocationOnMapsActivity(LocationOnMapsActivity el);
}
