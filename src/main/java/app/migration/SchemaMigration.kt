package app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A step of the cache database's schema, handed to Room's builder. startVersion and endVersion are
 * Migration's plain JVM fields, read without getters from Java.
 */
abstract class SchemaMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    abstract override fun migrate(db: SupportSQLiteDatabase)
}
