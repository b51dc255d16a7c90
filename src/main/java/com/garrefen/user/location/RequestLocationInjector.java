/*
 * Receives a RequestLocationActivity to inject; the base activity casts its component to this
 * type.
 */
package com.garrefen.user.location;

public interface RequestLocationInjector {
    public abstract void injectRequestLocationActivity(RequestLocationActivity el);
}
