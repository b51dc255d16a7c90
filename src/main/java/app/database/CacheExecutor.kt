package app.database

import androidx.room.RoomDatabase

/** Runs changes to the cache database as one transaction. */
object CacheExecutor {
    fun execute(database: RoomDatabase, block: () -> Unit) = database.runInTransaction(block)
}
