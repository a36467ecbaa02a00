/*
 * Fills BannerApiModel.deepLinkDetails, and both the category id and the web game URL may be null.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerDeepLinkApiModel(
    val categoryId: String?,
    val webGameUrl: String?
) : Parcelable
