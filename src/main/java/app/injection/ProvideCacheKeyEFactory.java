package app.injection;

import app.migration.SchemaMigration;

public final class ProvideCacheKeyEFactory {
  public static SchemaMigration provide(OrderRepository instance) {
    // Supplies the SchemaMigration from provideFifthMigration, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFifthMigration());
  }
}
