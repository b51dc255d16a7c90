/*
 * Static provider that returns NetworkModule's Gson and throws if it is null.
 */
package app.injection;

import com.google.gson.Gson;

public final class ProvideGsonFactory {
  public static Gson provide(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
