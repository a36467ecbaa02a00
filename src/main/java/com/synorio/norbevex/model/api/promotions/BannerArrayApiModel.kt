/*
 * Wraps a list of BannerApiModel items, and is Parcelable because each element is too.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerArrayApiModel(
    val items: List<BannerApiModel>,
) : Parcelable
