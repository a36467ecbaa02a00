package downloadsapi

import filedownload.FileDownloader

/** Runs the asset downloads through the file downloader. */
class DownloadsService(val fileDownloader: FileDownloader)
