package app.migration

import database.SqlDatabase

abstract class SchemaMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    /**
     * startVersion and endVersion are plain JVM fields, read without getters from Java.
     */
    abstract fun migrate(db: SqlDatabase)
}
