/*
 * Sets the given DataGateway as a ZendeskHelpActivity's apiController field from outside that
 * class.
 */
package com.garrefen.user.help;

import app.gateway.DataGateway;

public final class ZendeskHelpFieldInjector {
    public static void injectZendeskHelpDependency(ZendeskHelpActivity ZendeskHelpActivity, DataGateway apiController) {
        ZendeskHelpActivity.apiController = apiController;
    }
}
