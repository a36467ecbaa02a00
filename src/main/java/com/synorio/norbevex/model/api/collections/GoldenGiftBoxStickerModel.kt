/*
 * Plain, non-Parcelable value with the same two fields as CollectionPrizeData, though the two
 * types are distinct and cannot stand in for each other.
 */
package com.synorio.norbevex.model.api.collections

data class GoldenGiftBoxStickerModel(
        val prizeId: String,
        val image: String
)
