package app.injection;

import app.migration.SchemaMigration;

public final class ProvideCacheKeyBFactory {
  public static SchemaMigration provide(OrderRepository instance) {
    // Supplies the SchemaMigration from provideSecondMigration, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSecondMigration());
  }
}
