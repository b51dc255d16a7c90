package app.injection;

import com.garrefen.library.cache.SecurePreferences;

public final class ProvideCacheManagerAFactory implements av.d_2 {
  public static SecurePreferences provide(OrderRepository instance) {
    // Returns the module's SecurePreferences, passed through av.c_2.d.
    return av.c_2.d(instance.provideSecurePreferences());
  }
}
