/*
 * Manages a local SQLite cache database through a nested SQLiteOpenHelper. open() creates the
 * helper and obtains a writable database. clearCache() then uses that database to delete rows, and
 * close() releases the helper. Call open() first: both other methods dereference fields that only
 * open() sets. The helper creates one table whose primary key combines object id and class. On a
 * version upgrade it drops that table and recreates it.
 */
package app.cache

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class CacheDatabase (private val context: Context) {
    private var database: SQLiteDatabase? = null
    private var helper: CacheOpenHelper? = null

    /**
     * Open database
     *
     * @return this object
     * @throws SQLException
     */
    @Throws(SQLException::class)
    fun open(): CacheDatabase {
        helper = CacheOpenHelper(context)
        // The writable database is kept so that clearCache() can reuse it without reopening.
        database = helper!!.writableDatabase
        return this
    }

    /**
     * Clear all data in database
     */
    fun clearCache() {
        try {
            // A null where clause deletes every row. Any exception is swallowed, including the
            // NullPointerException from calling this before open(), so the call returns silently.
            database!!.delete(TABLE_CACHE, null, null)
        } catch (e: Exception) {
        }
    }

    /**
     * Close database
     */
    fun close() {
        helper!!.close()
    }

    private class CacheOpenHelper(context: Context) :
        SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

        override fun onCreate(db: SQLiteDatabase) {
            // The composite key lets one object id appear once per class.
            db.execSQL(
                "create table $TABLE_CACHE ("
                        + "$OBJECT_ID text, "
                        + "$CLASS text not null,"
                        + "$JSON text not null, "
                        + "$TIME integer not null, "
                        + "PRIMARY KEY ($OBJECT_ID, $CLASS));"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Dropping before recreating discards all cached rows on any upgrade.
            db.execSQL("DROP TABLE IF EXISTS $TABLE_CACHE")
            onCreate(db)
        }
    }

    companion object {
        const val DATABASE_NAME = "app_cache"
        /**
         * Raising this value triggers onUpgrade, which empties the cache.
         */
        private const val DATABASE_VERSION = 16
        private const val TABLE_CACHE = "cache"
        private const val OBJECT_ID = "object_id"
        private const val CLASS = "_class"
        private const val JSON = "json"
        private const val TIME = "time"
    }
}
