/*
 * Describes one banner with a numeric type that defaults to 0, an image, a link, link details and
 * an optional end date.
 */
package com.synorio.norbevex.model.api.promotions

data class BannerModel(
    val type: Int = 0,
    val image: String?,
    val deepLink: String?,
    val deepLinkDetails: BannerDeepLink?,
    val endDate: Long?
)
