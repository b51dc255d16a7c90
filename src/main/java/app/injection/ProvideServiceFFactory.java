package app.injection;

import app.api.MapApi;

import retrofit2.Retrofit;

public final class ProvideServiceFFactory {
  public static MapApi provide(ServiceModule instance, Retrofit retrofit) {
    // Returns the MapApi that createPaymentService builds from the given Retrofit, passed through
    // dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPaymentService(retrofit));
  }
}
