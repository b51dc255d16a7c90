package app.injection;

import app.migration.SchemaMigration;

public final class ProvideCacheKeyCFactory implements av.d_2 {
  public static SchemaMigration provide(OrderRepository instance) {
    // Supplies the SchemaMigration from provideThirdMigration, passed through av.c_2.d.
    return av.c_2.d(instance.provideThirdMigration());
  }
}
