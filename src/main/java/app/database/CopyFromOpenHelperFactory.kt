/*
 * Supplies open helpers that wrap whatever the delegate factory builds in an SQLiteCopyOpenHelper,
 * handing it the context, the optional asset path, file and stream sources, and the schema version
 * taken from the configuration's callback.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

class CopyFromOpenHelperFactory(
    private val assetPath: String?,
    private val file: File?,
    private val inputStream: Callable<InputStream>?,
    private val delegate: SupportSQLiteOpenHelper.Factory
) : SupportSQLiteOpenHelper.Factory {

    /** @return The new [SupportSQLiteOpenHelper]  */
    override fun create(
        configuration: SupportSQLiteOpenHelper.Configuration
    ): SupportSQLiteOpenHelper {
        return SQLiteCopyOpenHelper(
            configuration.context,
            assetPath,
            file,
            inputStream,
            configuration.callback.version,
            delegate.create(configuration)
        )
    }
}
