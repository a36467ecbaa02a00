/*
 * Drains a pool's download queue one item at a time, reporting each finished file and the fraction
 * done; ExecuteCoroutine wraps the same function as a coroutine block.
 */
package app.download

import com.synorio.norbevex.download_manager.DownloadMetadata

suspend fun executeCoroutine(
    pool: DownloadsPool,
    onDownloaded: (filePath: String, downloadMetadata: DownloadMetadata?) -> Unit,
    onProgress: (Float) -> Unit
) {
    // Skips the call while another run holds the flag; an empty queue never sets it.
    if (pool.running) return

    // Fixed at start: with 4 queued, callbacks yield 0.25, 0.5, 0.75 then 1.0.
    val total = pool.queue.size.toFloat()
    var progress = 0f

    try {
        while (pool.queue.isNotEmpty()) {
            pool.running = true

            val instance = pool.queue.remove()
            pool.downloader.download(
                instance.fileUrl,
                instance.destinationDirectory,
                instance.downloadMetadata
            ) { name, metadata ->
                onDownloaded(name, metadata)
                val nextProgress = ++progress / total
                onProgress(nextProgress)
                if (nextProgress >= 1f) {
                    // Running is cleared when the count reaches the starting total, not when the
                    // queue empties, or when a download throws.
                    pool.running = false
                }
            }
        }
    } catch (e: Throwable) {
        // Clears the flag so a later run can start, then rethrows to the caller.
        pool.running = false
        throw e
    }

}

/** executeCoroutine as a coroutine body, for launch(block = ...). */
class ExecuteCoroutine(
    private val pool: DownloadsPool,
    private val onDownloaded: (filePath: String, downloadMetadata: DownloadMetadata?) -> Unit,
    private val onProgress: (Float) -> Unit,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = executeCoroutine(pool, onDownloaded, onProgress)
}
