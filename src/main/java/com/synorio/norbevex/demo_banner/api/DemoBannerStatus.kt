/*
 * A banner is either Available, with an image URL and a video flag that defaults to false, or
 * HiddenStatus.
 */
package com.synorio.norbevex.demo_banner.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DemoBannerStatus {

    @Parcelize
    data class Available(
        val isVideoAvailable: Boolean = false,
        val demoBannerImageUrl: String
    ) : DemoBannerStatus(), Parcelable

    object HiddenStatus : DemoBannerStatus()
}
