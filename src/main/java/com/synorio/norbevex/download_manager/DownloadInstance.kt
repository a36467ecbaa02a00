/*
 * Parcelable description of one download: the source URL, the target directory, and optional
 * metadata that is null by default.
 */
package com.synorio.norbevex.download_manager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadInstance(
    val fileUrl: String,
    val destinationDirectory: String,
    val downloadMetadata: DownloadMetadata? = null
) : Parcelable
