package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One compiled statement is shared; a caller that finds it busy compiles its own instead of
 * waiting.
 */
abstract class SharedSqlStatement(private val database: RoomDatabase) {

    open protected fun assertNotMainThread() = database.assertNotMainThread()

    protected abstract fun createQuery(): String


    private val inUse = AtomicBoolean(false)
    private val cachedStatement = lazy(::createStatement)
    private fun createStatement(): SupportSQLiteStatement =
        database.compileStatement(createQuery())
    private fun getCachedStatement(): SupportSQLiteStatement = cachedStatement.value
    private fun getStatement(canUseCached: Boolean) =
        if (canUseCached) getCachedStatement() else createStatement()

    /**
     * Call this method to get a statement that include the sql query.
     * <p>
     * You must release the statement by calling [.release] .
     *
     * @return SupportSQLiteStatement
     */
    open fun acquire(): SupportSQLiteStatement {
        assertNotMainThread()
        // Only the caller whose compareAndSet succeeds gets the cached statement; others receive a
        // fresh one.
        return getStatement(inUse.compareAndSet(false, true))
    }

    /**
     * Must call this method to release a statement acquired via [.acquire] .
     *
     * @param statement The statement acquired by [.acquire] that is ready to be
     *      recycled.
     */
    open fun release(statement: SupportSQLiteStatement) {
        // Only the cached statement clears the flag. The comparison compiles the cached statement
        // if it was never created.
        if (statement === getCachedStatement()) {
            inUse.set(false)
        }
    }
}
