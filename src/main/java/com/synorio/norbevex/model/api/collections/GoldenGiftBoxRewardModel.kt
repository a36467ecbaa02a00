/*
 * Plain value holding reward amounts of four kinds; unlike the collection models, it is not
 * Parcelable.
 */
package com.synorio.norbevex.model.api.collections

data class GoldenGiftBoxRewardModel(
        val coins: Int,
        val goldenStickers: Int,
        val tickets: Int,
        val xp: Int
)
