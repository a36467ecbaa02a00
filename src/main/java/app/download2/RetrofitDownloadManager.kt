package app.download2

import android.app.ActivityManager
import android.content.Context
import android.webkit.URLUtil

import app.download.DownloadApi
import app.download.DownloadExecutor
import app.download.FileDownloadCallback

import com.synorio.norbevex.download_manager.DownloadManagerException
import com.synorio.norbevex.download_manager.DownloadMetadata

import java.io.File
import logging.logException
import java.io.FileOutputStream

/**
 * Basic [DownloadExecutor] use Retrofit for make request
 *
 * @param context current application context for create directory
 * @param settings API used to fetch the remote file
 */
class RetrofitDownloadManager(
    private val context: Context,
    private val settings: DownloadApi
) : DownloadExecutor {
    override suspend fun download(
        remoteUrl: String,
        dirName: String,
        metadata: DownloadMetadata?,
        listener: FileDownloadCallback
    ) {
        // catch all exceptions and report it
        try {
            // set file name from metadata or from the url
            val fileName = metadata?.fileName ?: URLUtil.guessFileName(remoteUrl, null, null).replace(" ", "").let {
                // The name "downloadfile.bin" is the guess used when the URL gives none, so the
                // raw URL is used instead and then fails the name check if it holds invalid
                // characters.
                if (it == "downloadfile.bin") {
                    remoteUrl
                } else {
                    it
                }
            }

            // check low memory flag
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A low-memory state aborts before any directory or file is touched.
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            if (memoryInfo.lowMemory) {
                throw DownloadManagerException.LowMemoryException
            }

            // check the directory name and throw an exception if it's wrong
            if (dirName.isBlank() || dirName.any { it in INVALID_DIR_CHARS }) {
                throw DownloadManagerException.WrongDirNameException(dirName)
            }

            // check the file name and throw an exception if it's wrong
            if (fileName.isBlank() || fileName.any { it in INVALID_FILE_CHARS }) {
                throw DownloadManagerException.WrongFileNameException(fileName)
            }

            // create directory for downloaded file
            val hrDir = File(context.filesDir.path, dirName)
            if (!hrDir.exists()) {
                // The mkdirs result is ignored; a failure shows up later when the output stream
                // opens.
                hrDir.mkdirs()
            }

            // delete file if it already exist
            val file = File(hrDir, fileName)
            if (file.exists()) {
                // An old file is removed so a new download never mixes with stale bytes.
                file.delete()
            }

            fetchFile(metadata, remoteUrl, file, listener)

        } catch (exception: Exception) {
            // Every failure is reported and then rethrown, so callers still see the original
            // exception.
            logException(exception)
            throw exception
        }
    }

    suspend fun fetchFile(
        metadata: DownloadMetadata?,
        remoteUrl: String,
        file: File,
        listener: FileDownloadCallback
    ) {
        // fetch file
        val response = settings.getFile(remoteUrl)
        // A non-2xx reply is thrown before any file is created.
        if (!response.isSuccessful) {
            throw DownloadManagerException.ServerException
        }

        // With no body, nothing is copied, yet an empty file is still created and the listener
        // still fires.
        val inputStream = response.body()?.byteStream()

        inputStream.use {
            FileOutputStream(file).use { its ->
                inputStream?.copyTo(its)
                // The listener runs after the copy but before the stream closes.
                listener(file.path, metadata)
            }
        }
    }
}
