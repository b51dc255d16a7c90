package app.injection;

import app.address.AnnouncementCache;

import com.garrefen.library.cache.CacheManager;

public final class ProvideCacheProviderAFactory implements av.d_2 {
  public static AnnouncementCache provide(OrderRepository instance, CacheManager cacheManager) {
    // The announcement cache is built on the CacheManager passed in.
    return av.c_2.d(instance.provideAnnouncementCache(cacheManager));
  }
}
