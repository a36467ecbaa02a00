/*
 * Describes one banner: type defaults to 0, every other field accepts null, and @Parcelize makes
 * it Parcelable.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerApiModel(
    val type: Int = 0,
    val image: String?,
    val deepLink: String?,
    val deepLinkDetails: BannerDeepLinkApiModel?,
    val endDate: Long?,
) : Parcelable
