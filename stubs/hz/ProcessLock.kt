// Stand-in for Firebase Installations' cross-process file lock, under the name that the first commit's
// inlined copy of its refresh step uses: an exclusive lock on a file in the app's files folder.
package hz

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock

class ProcessLock private constructor(private val file: RandomAccessFile, private val lock: FileLock) {
    fun release() {
        lock.release()
        file.close()
    }

    companion object {
        /** The lock, or null when the lock file can't be opened. */
        @JvmStatic
        fun acquire(context: Context): ProcessLock? = try {
            val file = RandomAccessFile(File(context.filesDir, "installation.lock"), "rw")
            ProcessLock(file, file.channel.lock())
        } catch (e: Exception) {
            null
        }
    }
}
