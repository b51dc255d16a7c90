/*
 * Static provider that exposes OrderRepository's SecurePreferences to injection, and Dagger's
 * check throws NullPointerException if the module returns null.
 */
package app.injection;

import com.garrefen.library.cache.SecurePreferences;

public final class ProvideCacheManagerAFactory {
  public static SecurePreferences provide(OrderRepository instance) {
    // Returns the module's SecurePreferences, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSecurePreferences());
  }
}
