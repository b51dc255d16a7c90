package app.injection;

import app.address.UserCache;

import com.garrefen.library.cache.CacheManager;

public final class ProvideCacheProviderBFactory implements av.d_2 {
  public static UserCache provide(OrderRepository instance, CacheManager cacheManager) {
    // The user cache is built on the CacheManager passed in.
    return av.c_2.d(instance.provideUserCache(cacheManager));
  }
}
