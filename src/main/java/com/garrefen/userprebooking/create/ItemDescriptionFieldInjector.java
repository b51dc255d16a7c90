/*
 * Static setter assigning the given DataGateway to an ItemDescriptionActivity's apiController
 * field.
 */
package com.garrefen.userprebooking.create;

import app.gateway.DataGateway;

public final class ItemDescriptionFieldInjector {
    public static void inject(ItemDescriptionActivity instance, DataGateway apiController) {
        instance.apiController = apiController;
    }
}
