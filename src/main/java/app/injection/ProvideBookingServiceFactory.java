package app.injection;

import app.api.UploadService;

import retrofit2.Retrofit;

public final class ProvideBookingServiceFactory implements av.d_2 {
  public static UploadService provide(ServiceModule instance, Retrofit retrofit) {
    // Returns the UploadService proxy built by createBookingService.
    return av.c_2.d(instance.createBookingService(retrofit));
  }
}
