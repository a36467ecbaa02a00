/*
 * Holds three image strings and a last-update time, with checks for missing images and staleness.
 */
package com.synorio.norbevex.core_prefs_api.free_play

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
data class FreePlayLocalAssets(
    val topImage: String = "",
    val middleImage: String = "",
    val bottomImage: String = "",
    val lastUpdateTimeMs: Long = 0L,
) : Parcelable {
    /**
     * True as soon as any one image is empty, not only when all are.
     */
    fun isEmpty() = topImage.isEmpty() || middleImage.isEmpty() || bottomImage.isEmpty()
    /**
     * Outdated after one hour; the default 0 timestamp makes a new instance outdated.
     */
    fun isOutdated() = System.currentTimeMillis() - lastUpdateTimeMs >= TimeUnit.HOURS.toMillis(1)
}
