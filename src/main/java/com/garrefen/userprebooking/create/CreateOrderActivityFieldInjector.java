/*
 * Static setters for a CreateOrderActivity: one assigns the DataGateway to apiController, the
 * other the FavoriteDriverCache to cacheHelper, with no null checks.
 */
package com.garrefen.userprebooking.create;

import app.gateway.DataGateway;
import app.userdata.FavoriteDriverCache;

public final class CreateOrderActivityFieldInjector {
    public static void injectSettings(CreateOrderActivity instance, DataGateway apiController) {
        instance.apiController = apiController;
    }

    public static void injectForm(CreateOrderActivity instance, FavoriteDriverCache cacheHelper) {
        instance.cacheHelper = cacheHelper;
    }
}
