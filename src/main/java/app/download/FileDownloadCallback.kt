package app.download

import com.synorio.norbevex.download_manager.DownloadMetadata

/** Told the path of a file once it is downloaded, with the metadata it was requested with. */
typealias FileDownloadCallback = (path: String, metadata: DownloadMetadata?) -> Unit
