/*
 * Static setter assigning the given DataGateway to a RecipientInfoActivityV2's apiController
 * field.
 */
package com.garrefen.userprebooking.create;

import app.gateway.DataGateway;

public final class RecipientInfoActivityV2FieldInjector {
    public static void inject(RecipientInfoActivityV2 instance, DataGateway apiController) {
        instance.apiController = apiController;
    }
}
