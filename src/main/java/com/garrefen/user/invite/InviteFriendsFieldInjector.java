/*
 * Sets the given OrderFacade as an InviteFriendsActivity's dataRepository field from outside that
 * class.
 */
package com.garrefen.user.invite;

import app.repository.OrderFacade;

public final class InviteFriendsFieldInjector {
    public static void injectInviteFriendsDependency(InviteFriendsActivity InviteFriendsActivity, OrderFacade dataRepository) {
        InviteFriendsActivity.dataRepository = dataRepository;
    }
}
