/*
 * Wraps a list of banner models as a single value.
 */
package com.synorio.norbevex.model.api.promotions

data class BannerArrayModel(val items: List<BannerModel>)
