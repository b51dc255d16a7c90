package app.injection;

import app.api.MapApi;

import retrofit2.Retrofit;

public final class ProvideServiceFFactory implements av.d_2 {
  public static MapApi provide(ServiceModule instance, Retrofit retrofit) {
    // Returns the MapApi that createPaymentService builds from the given Retrofit, passed through
    // av.c_2.d.
    return av.c_2.d(instance.createPaymentService(retrofit));
  }
}
