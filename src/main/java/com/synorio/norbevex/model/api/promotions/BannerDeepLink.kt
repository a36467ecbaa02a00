/*
 * Holds a banner link's optional targets: a category id or a web game URL.
 */
package com.synorio.norbevex.model.api.promotions

data class BannerDeepLink(
    val categoryId: String?,
    val webGameUrl: String?
)
