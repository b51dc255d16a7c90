package app.injection;

import app.migration.SchemaMigration;

public final class ProvideCacheKeyCFactory {
  public static SchemaMigration provide(OrderRepository instance) {
    // Supplies the SchemaMigration from provideThirdMigration, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideThirdMigration());
  }
}
