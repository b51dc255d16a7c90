/*
 * Adapts a DiskLruCache journal to the Cache interface, storing each entry as two files, with
 * metadata at index 0 and data at index 1. Every caller key passes through keyFor before reaching
 * the journal, so edit and openSnapshot address the same entry for the same key. DiskSnapshot and
 * DiskEditor wrap journal objects, and each can produce the other: a snapshot opens an editor, and
 * an editor's commit yields a snapshot.
 */
package cache.disk

import dispatch.Dispatcher
import okio.ByteString
import okio.FileSystem
import okio.Path

internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: Dispatcher,
) : Cache {
    /**
     * valueCount = 2 must match the two file indexes (0 and 1) that DiskSnapshot and DiskEditor
     * read; the other settings are passed through unchanged.
     */
    private val journal = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2
    )

    /**
     * Both edit and openSnapshot route through here, so changing this derivation changes which
     * stored entry a key reaches.
     */
    private fun keyFor(key: String): String {
        return ByteString.d.d(key).I().s()
    }

    override fun edit(key: String): Cache.Editor? {
        // Returns null when the journal gives no editor for this key; otherwise the journal editor
        // is wrapped.
        return journal.edit(keyFor(key))?.let(::DiskEditor)
    }

    override fun openSnapshot(key: String): Cache.Snapshot? {
        return journal.get(keyFor(key))?.let(::DiskSnapshot)
    }

    private class DiskSnapshot(
        private val snapshot: DiskLruCache.JournalSnapshot,
    ) : Cache.Snapshot {
        override val metadata: Path get() = snapshot.file(0)
        override val data: Path get() = snapshot.file(1)

        /**
         * Returns an editor for this snapshot's entry, or null.
         */
        override fun edit(): DiskEditor? {
            return snapshot.edit()?.let(::DiskEditor)
        }

        override fun close() {
            snapshot.close()
        }
    }

    private class DiskEditor(
        private val editor: DiskLruCache.JournalEditor,
    ) : Cache.Editor {
        override val metadata get() = editor.file(0)
        override val data get() = editor.file(1)
        /**
         * Wraps the committed entry as a new DiskSnapshot, or returns null when the journal's
         * commit gives none.
         */
        override fun commitAndGet(): DiskSnapshot? = editor.commitAndGet()?.let(::DiskSnapshot)
        override fun abort() = editor.abort()
    }
}
