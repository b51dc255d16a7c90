package app.injection;

import app.migration.SchemaMigration;

public final class ProvideCacheKeyDFactory {
  public static SchemaMigration provide(OrderRepository instance) {
    // Supplies the SchemaMigration from provideFourthMigration, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFourthMigration());
  }
}
