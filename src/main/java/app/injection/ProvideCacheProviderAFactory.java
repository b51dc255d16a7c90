/*
 * Static provider that gets the AnnouncementCache from an already provided CacheManager through
 * OrderRepository, so the CacheManager must be resolvable first.
 */
package app.injection;

import app.address.AnnouncementCache;

import com.garrefen.library.cache.CacheManager;

public final class ProvideCacheProviderAFactory {
  public static AnnouncementCache provide(OrderRepository instance, CacheManager cacheManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnnouncementCache(cacheManager));
  }
}
