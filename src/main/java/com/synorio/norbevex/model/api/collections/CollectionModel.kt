/*
 * Holds one collection's data as a Parcelable value that can pass between Android components: its
 * counts, prize lists, timestamps and one mutable UI flag. Because that flag is declared in the
 * class body, the generated equals, hashCode, copy and toString leave it out, and a copy rebuilt
 * from a parcel starts with it back at false.
 */
package com.synorio.norbevex.model.api.collections

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties, so CollectionAssets
 * and the list elements must be types it can write.
 */
@Parcelize
data class CollectionModel(
        val id: String?,
        val collectionId: String,
        val icon: String,
        val availableFromTier: Int,
        val rewardInCoins: Int,
        val isComingSoon: Boolean,
        val isCompleted: Boolean,
        val regularPrizesAmount: Int,
        val goldenStickersAmount: Int,
        val totalPrizesAmount: Int,
        val collectedPrizesAmount: Int,
        val assets: CollectionAssets,

        val userId: String,
        val regularPrizes: List<CollectionPrizeData>,
        val goldenStickers: List<CollectionPrizeData>,
        val goldenGiftBoxesAmount: Int,

        @Suppress("CanBeParameter") val createdAt: Long,
        val updatedAt: Long,

        val rewardAppliedAt: Long? = null,
        val awaitingRewardInCoins: Int
) : Parcelable {

    // Local UI state only; not written to the parcel.
    @IgnoredOnParcel
    var isCollectionAvailable: Boolean = false
}
