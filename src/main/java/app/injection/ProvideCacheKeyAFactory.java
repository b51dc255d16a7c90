package app.injection;

import app.migration.SchemaMigration;

public final class ProvideCacheKeyAFactory {
  public static SchemaMigration provide(OrderRepository instance) {
    // Supplies the SchemaMigration from provideFirstMigration, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirstMigration());
  }
}
