package app.injection;

import app.api.OrderService;

import retrofit2.Retrofit;

public final class ProvideServiceGFactory {
  public static OrderService provide(ServiceModule instance, Retrofit retrofit) {
    // Returns the OrderService that createProfileService builds from the given Retrofit, passed
    // through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProfileService(retrofit));
  }
}
