/*
 * Static provider that gets the UserCache from the provided CacheManager through OrderRepository,
 * and throws if the result is null.
 */
package app.injection;

import app.address.UserCache;

import com.garrefen.library.cache.CacheManager;

public final class ProvideCacheProviderBFactory {
  public static UserCache provide(OrderRepository instance, CacheManager cacheManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserCache(cacheManager));
  }
}
