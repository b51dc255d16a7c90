package app.injection;

import app.api.OrderService;

import retrofit2.Retrofit;

public final class ProvideServiceGFactory implements av.d_2 {
  public static OrderService provide(ServiceModule instance, Retrofit retrofit) {
    // Returns the OrderService that createProfileService builds from the given Retrofit, passed
    // through av.c_2.d.
    return av.c_2.d(instance.createProfileService(retrofit));
  }
}
