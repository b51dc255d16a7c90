package app.injection;

import app.migration.SchemaMigration;

public final class ProvideCacheKeyBFactory implements av.d_2 {
  public static SchemaMigration provide(OrderRepository instance) {
    // Supplies the SchemaMigration from provideSecondMigration, passed through av.c_2.d.
    return av.c_2.d(instance.provideSecondMigration());
  }
}
