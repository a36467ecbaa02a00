/*
 * Holds the queue of pending downloads, the executor that runs them and a flag that blocks
 * overlapping runs.
 */
package app.download

import app.download2.RetrofitDownloadManager
import com.synorio.norbevex.download_manager.DownloadInstance
import java.util.LinkedList

class DownloadsPool(
    downloader: RetrofitDownloadManager
) {
    val downloader: DownloadExecutor = downloader
    val queue: LinkedList<DownloadInstance> = LinkedList()

    @Volatile
    var running = false
}
