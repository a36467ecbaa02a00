/*
 * Holds a completion flag and a required reward, plus an optional sticker that defaults to null.
 */
package com.synorio.norbevex.model.api.collections

data class ClaimGoldenGiftBoxModel(
    val isCompleted:    Boolean,
    val reward:         GoldenGiftBoxRewardModel,
    val goldenSticker:  GoldenGiftBoxStickerModel? = null
)
