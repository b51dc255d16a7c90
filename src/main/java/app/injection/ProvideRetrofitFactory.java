/*
 * Static provider that forwards the SavedPlacesAdapter, Gson, app name and app version to
 * NetworkModule.provideRetrofit, and rejects a null Retrofit.
 */
package app.injection;

import com.google.gson.Gson;

import retrofit2.Retrofit;

public final class ProvideRetrofitFactory {
  public static Retrofit provide(NetworkModule instance, SavedPlacesAdapter mSavedPlacesAdapter,
      Gson gson, String app_name, String app_version) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetrofit(mSavedPlacesAdapter, gson,app_name, app_version));
  }
}
