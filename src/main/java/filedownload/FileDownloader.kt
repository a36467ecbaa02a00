package filedownload

import android.content.Context
import downloadsapi.DownloadsApi

/** Fetches files into the app's storage with the downloads client. */
class FileDownloader(val context: Context, val downloadsApi: DownloadsApi)
