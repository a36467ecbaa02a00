/*
 * Adapts DiskLruCache to the Cache interface and stores each entry as two files: index 0 is the
 * metadata and index 1 the data. DiskSnapshot and DiskEditor read the files by these indexes.
 * Reads return a DiskSnapshot and writes a DiskEditor, and each can turn into the other. A
 * snapshot closes itself to open an editor, and an editor commits and then reopens a snapshot.
 */
package cache2

import qx.b0
import qx.i_2
import qx.m_2
import qx.w_2
import zw.b_2

class DiskCache(
    maxSize: Long,
    directory: b0,
    fileSystem: w_2,
    taskRunner: b_2,
) : Cache {

    override val fileSystem: m_2 = fileSystem

    private val cache =
        DiskLruCache(fileSystem = fileSystem, directory = directory, taskRunner = taskRunner, maxSize = maxSize)

    override fun getSnapshot(key: String): DiskSnapshot? {
        // The raw key goes through i_2.Companion.b, c("SHA-256") and e before lookup; edit uses
        // the same chain, so both methods reach the same entry for one key.
        val cacheKey = i_2.Companion.b(key).c("SHA-256").e()
        val snapshot = cache.get(cacheKey) ?: return null
        return DiskSnapshot(snapshot)
    }

    override fun edit(key: String): DiskEditor? {
        val cacheKey = i_2.Companion.b(key).c("SHA-256").e()
        val editor = cache.edit(cacheKey) ?: return null
        return DiskEditor(editor)
    }


    class DiskSnapshot(
        private val snapshot: DiskLruCache.LruSnapshot,
    ) : Cache.CacheSnapshot {

        override fun getMetadata() = snapshot.file(0)

        override fun getData() = snapshot.file(1)

        override fun close() = snapshot.close()

        override fun edit(): DiskEditor? {
            // Closing and reopening for edit run while holding the cache's monitor, keeping the
            // two steps together; a null editor from the cache becomes a null result.
            val editor = synchronized(snapshot.diskLruCache) {
                snapshot.close()
                snapshot.diskLruCache.edit(snapshot.entry.key)
            } ?: return null

            return DiskEditor(editor)
        }
    }

    class DiskEditor(
        private val editor: DiskLruCache.LruEditor,
    ) {

        fun getMetadata() = editor.file(0)

        fun getData() = editor.file(1)

        fun commit(): DiskSnapshot? {
            // complete and get run under the cache's monitor so the snapshot is read right after
            // the commit; if no entry can be read, the result is null.
            val snapshot = synchronized(editor.diskLruCache) {
                editor.complete(success = true)
                editor.diskLruCache.get(editor.entry.key)
            } ?: return null

            return DiskSnapshot(snapshot)
        }

        fun abort() = editor.complete(success = false)
    }
}
