/*
 * Static setter that writes the injected DataGateway onto the fragment's apiController field
 * without checks.
 */
package com.garrefen.user.announcement;

import app.gateway.DataGateway;

public final class AnnouncementFragmentFieldInjector {
    public static void injectApiController(AnnouncementFragment instance, DataGateway apiController) {
        instance.apiController = apiController;
    }
}
