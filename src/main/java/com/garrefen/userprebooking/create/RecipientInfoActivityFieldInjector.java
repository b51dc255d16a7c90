/*
 * Static setter assigning the given DataGateway to a RecipientInfoActivity's apiController field.
 */
package com.garrefen.userprebooking.create;

import app.gateway.DataGateway;

public final class RecipientInfoActivityFieldInjector {
    public static void inject(RecipientInfoActivity instance, DataGateway apiController) {
        instance.apiController = apiController;
    }
}
