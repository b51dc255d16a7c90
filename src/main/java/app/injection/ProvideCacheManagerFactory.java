/*
 * Static provider that builds the CacheManager from the Application and the injected set of
 * SchemaMigration objects, delegating to OrderRepository and rejecting a null result.
 */
package app.injection;

import android.app.Application;

import app.migration.SchemaMigration;

import com.garrefen.library.cache.CacheManager;

import java.util.Set;

public final class ProvideCacheManagerFactory {
  public static CacheManager provide(OrderRepository instance, Application application,
      Set<SchemaMigration> migrations) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCacheManager(application, migrations));
  }
}
