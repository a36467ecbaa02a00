/*
 * Contract for downloading one file into a directory, then reporting the file path and metadata
 * through a callback.
 */
package app.download

import com.synorio.norbevex.download_manager.DownloadMetadata

interface DownloadExecutor {
    suspend fun download(
        fileUrl: String,
        destinationDirectory: String,
        downloadMetadata: DownloadMetadata?,
        callback: (filePath: String, downloadMetadata: DownloadMetadata?) -> Unit
    )
}
