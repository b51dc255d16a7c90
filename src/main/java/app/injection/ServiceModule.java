/*
 * Creates the four Retrofit API interfaces from one shared Retrofit, so every service uses the
 * same base URL, client, interceptors, call adapters and Gson converter. Each method is marked
 * Singleton, so the component keeps one instance of each service.
 */
package app.injection;

import javax.inject.Singleton;

import app.api.MapApi;
import app.api.OrderService;
import app.api.UploadApi;
import app.api.UploadService;

import retrofit2.Retrofit;

public class ServiceModule {
    @Singleton
    public UploadApi createAuthService(Retrofit retrofit) {
        return retrofit.create(UploadApi.class);
    }

    @Singleton
    public UploadService createBookingService(Retrofit retrofit) {
        return retrofit.create(UploadService.class);
    }

    @Singleton
    public MapApi createPaymentService(Retrofit retrofit) {
        return retrofit.create(MapApi.class);
    }

    @Singleton
    public OrderService createProfileService(Retrofit retrofit) {
        return retrofit.create(OrderService.class);
    }
}
