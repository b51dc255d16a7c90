/*
 * Receives a LocationOnMapsDialogFragment to inject; the base fragment casts its component to this
 * type.
 */
package com.garrefen.user.map;

public interface LocationOnMapsFragmentInjector {
    public abstract void injectLocationOnMapsDialogFragment(LocationOnMapsDialogFragment el);
}
