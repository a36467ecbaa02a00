/*
 * Parcelable download metadata. The skin variant passes its skinId up as fileName and also keeps
 * an updatedAt value.
 */
package com.synorio.norbevex.download_manager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DownloadMetadata(val fileName: String) : Parcelable {

    @Parcelize
    data class SkinDownloadMetadata(val skinId: String, val updatedAt: Long) : DownloadMetadata(skinId)
}
