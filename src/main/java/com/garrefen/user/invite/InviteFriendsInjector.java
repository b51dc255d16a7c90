/*
 * Receives an InviteFriendsActivity to inject; the base activity casts its component to this type.
 */
package com.garrefen.user.invite;

public interface InviteFriendsInjector {
    public abstract void injectInviteFriendsActivity(InviteFriendsActivity el);
}
