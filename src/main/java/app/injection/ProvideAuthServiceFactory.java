/*
 * Static provider that asks ServiceModule.createAuthService for the UploadApi and rejects a null
 * result through Dagger's precondition check.
 */
package app.injection;

import app.api.UploadApi;

import retrofit2.Retrofit;

public final class ProvideAuthServiceFactory {
  public static UploadApi provide(ServiceModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAuthService(retrofit));
  }
}
