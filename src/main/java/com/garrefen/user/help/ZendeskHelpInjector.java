/*
 * Receives a ZendeskHelpActivity to inject; the base activity casts its component to this type.
 */
package com.garrefen.user.help;

public interface ZendeskHelpInjector {
    public abstract void injectZendeskHelpActivity(ZendeskHelpActivity el);
}
