/*
 * Closed set of unchecked download failures. The two objects carry fixed messages, while the data
 * classes build their message from the directory or file name passed in.
 */
package com.synorio.norbevex.download_manager

sealed class DownloadManagerException(override val message: String) : RuntimeException(message) {
    object LowMemoryException : DownloadManagerException("Low memory")
    object ServerException : DownloadManagerException("Server error")

    data class WrongDirNameException(val dirName: String): DownloadManagerException("Directory name: $dirName is wrong")
    data class WrongFileNameException(val folderName: String): DownloadManagerException("File name: $folderName is wrong")
}
