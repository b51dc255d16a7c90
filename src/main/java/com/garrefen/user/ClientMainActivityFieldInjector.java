/*
 * Static setters that store injected repositories directly onto ClientMainActivity fields, one
 * setter per field.
 */
package com.garrefen.user;

import app.gateway.DataGateway;

import app.repository.OrderFacade;

public final class ClientMainActivityFieldInjector {
    public static void injectSettingsRepository(ClientMainActivity instance, DataGateway settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
    public static void injectDataRepository(ClientMainActivity instance, OrderFacade dataRepository) {
        instance.dataRepository = dataRepository;
    }
    /**
     * Takes the same OrderFacade type as injectDataRepository but writes a separate field, so the
     * two fields may hold different or identical instances.
     */
    public static void injectDataServiceApi(ClientMainActivity instance, OrderFacade dataServiceApi) {
        instance.dataServiceApi = dataServiceApi;
    }
}
