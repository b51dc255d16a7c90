/*
 * Static provider that returns the UploadService that ServiceModule.createBookingService builds
 * from the given Retrofit, and throws if it is null.
 */
package app.injection;

import app.api.UploadService;

import retrofit2.Retrofit;

public final class ProvideBookingServiceFactory {
  public static UploadService provide(ServiceModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBookingService(retrofit));
  }
}
