/*
 * Defines a sealed set of Parcelable data holders, each carrying a different bundle of values such
 * as titles, counts, flags or store item models. Each variant's writeToParcel writes its fields in
 * a fixed order, and its companion CREATOR reads them back in exactly that order. A change to one
 * side without the other shifts every later read and corrupts the result. Nested store models are
 * written inline through their own writeToParcel and read back through their CREATOR. Lists are
 * stored as a count followed by the items.
 */
package com.synorio.norbevex.saga.common.models

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.saga.api.model.SagaStoreAPIItemModel
import com.synorio.norbevex.saga.api.model.SagaStoreSoftCurrencyAPIModel

/**
 * None of these writeToParcel methods writes a tag naming the variant. A reader must already know
 * the concrete subclass, or the whole object must go through Parcel.writeParcelable, which records
 * the class name so that the matching CREATOR is found.
 */
sealed class DialogAdditionalInfo : Parcelable  {
    data class WinAdditionalInfo(
        val winTitle: String,
        val actionButtonAlternativeText: String,
        val level: Int,
        val winPrizeType: RewardPrizeType?
    ) : DialogAdditionalInfo() {

        /**
         * Zero means the parcel holds no file descriptors. Every variant returns the same value.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(winTitle)
            dest.writeString(actionButtonAlternativeText)
            dest.writeInt(level)
            // Null is allowed here. writeParcelable writes a null marker that readParcelable turns
            // back into null, which matches the nullable winPrizeType.
            dest.writeParcelable(winPrizeType, flags)
        }

        companion object CREATOR : Parcelable.Creator<WinAdditionalInfo> {
            /**
             * The !! throws NullPointerException if a null string is read. The non-null String
             * properties mean the writer never writes one.
             */
            override fun createFromParcel(parcel: Parcel) : WinAdditionalInfo = WinAdditionalInfo(
                winTitle = parcel.readString()!!,
                actionButtonAlternativeText = parcel.readString()!!,
                level = parcel.readInt(),
                winPrizeType = parcel.readParcelable(WinAdditionalInfo::class.java.classLoader)
            )

            /**
             * Android uses newArray for typed arrays of this Parcelable. The slots start null and
             * are filled later.
             */
            override fun newArray(size : Int) : Array<WinAdditionalInfo?> = arrayOfNulls(size)
        }
    }

    data class SagaVipAdditionalInfo(
        val storeModel: SagaStoreAPIItemModel
    ) : DialogAdditionalInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
           // The item model's fields go straight into the parcel with no class header or length.
           // Reading must therefore call SagaStoreAPIItemModel.CREATOR at exactly this position.
           storeModel.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<SagaVipAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel) : SagaVipAdditionalInfo = SagaVipAdditionalInfo(
                storeModel = SagaStoreAPIItemModel.CREATOR
                    .createFromParcel(parcel)
            )

            override fun newArray(size : Int) : Array<SagaVipAdditionalInfo?> = arrayOfNulls(size)
        }
    }

    data class GrandRewardAdditionalInfo(
        val rewardAmount: Int
    ): DialogAdditionalInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(rewardAmount)
        }

        companion object CREATOR : Parcelable.Creator<GrandRewardAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel) : GrandRewardAdditionalInfo = GrandRewardAdditionalInfo(
                rewardAmount = parcel.readInt()
            )

            override fun newArray(size : Int) : Array<GrandRewardAdditionalInfo?> = arrayOfNulls(size)
        }
    }

    data class CoinOffersAdditionalInfo(
        val offers: List<SagaStoreAPIItemModel>
    ): DialogAdditionalInfo() {
        override fun describeContents() = 0

        // The list is written as its size followed by each item's own parcel data.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // For two offers, the parcel holds the int 2, then all of offer A's data, then all of
            // offer B's. An empty list writes only 0.
            dest.writeInt(offers.size)
            for (offer in offers) {
                offer.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<CoinOffersAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel) : CoinOffersAdditionalInfo {
                // The count is read first and drives how many item reads follow. A negative count
                // from a malformed parcel makes the ArrayList constructor throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                val offers = ArrayList<SagaStoreAPIItemModel>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly the bytes one item's writeToParcel produced,
                    // which leaves the parcel positioned at the next item.
                    offers.add(SagaStoreAPIItemModel.CREATOR.createFromParcel(parcel))
                }
                return CoinOffersAdditionalInfo(
                    offers = offers
                )
            }

            override fun newArray(size : Int) : Array<CoinOffersAdditionalInfo?> = arrayOfNulls(size)
        }
    }

    data class PreGameAdditionalInfo(
        val goalTitle: String,
        val goalDescription: String,
        val goalAmountText: String
    ): DialogAdditionalInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(goalTitle)
            dest.writeString(goalDescription)
            dest.writeString(goalAmountText)
        }

        companion object CREATOR : Parcelable.Creator<PreGameAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel) : PreGameAdditionalInfo = PreGameAdditionalInfo(
                goalTitle = parcel.readString()!!,
                goalDescription = parcel.readString()!!,
                goalAmountText = parcel.readString()!!
            )

            override fun newArray(size : Int) : Array<PreGameAdditionalInfo?> = arrayOfNulls(size)
        }
    }

    data class OutOfMovesAdditionalInfo(
        val movesToAddCount: Int,
        val movesText: String,
        val goalDescription: String,
        val goalAmountText: String,
        val restartTimer: Boolean
    ): DialogAdditionalInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(movesToAddCount)
            dest.writeString(movesText)
            dest.writeString(goalDescription)
            dest.writeString(goalAmountText)
            // Parcel has no Boolean write here, so the flag is stored as 1 or 0.
            dest.writeInt(if (restartTimer) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<OutOfMovesAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel) : OutOfMovesAdditionalInfo = OutOfMovesAdditionalInfo(
                movesToAddCount = parcel.readInt(),
                movesText = parcel.readString()!!,
                goalDescription = parcel.readString()!!,
                goalAmountText = parcel.readString()!!,
                restartTimer = parcel.readInt() != 0
            )

            override fun newArray(size : Int) : Array<OutOfMovesAdditionalInfo?> = arrayOfNulls(size)
        }
    }

    data class OutOfLivesAdditionalInfo(
        val items: List<SagaStoreSoftCurrencyAPIModel>,
        val subtitle: String
    ): DialogAdditionalInfo() {
        override fun describeContents() = 0

        // The list is written as its size followed by each item's own parcel data.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
            // The subtitle comes after the list, so every item must be read back before the
            // subtitle can be.
            dest.writeString(subtitle)
        }

        companion object CREATOR : Parcelable.Creator<OutOfLivesAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel) : OutOfLivesAdditionalInfo {
                // The count and the items are read first to follow the write order. Only after
                // that does the constructor call below read the subtitle.
                val size = parcel.readInt()
                val items = ArrayList<SagaStoreSoftCurrencyAPIModel>(size)
                for (i in 0 until size) {
                    items.add(SagaStoreSoftCurrencyAPIModel.CREATOR.createFromParcel(parcel))
                }
                return OutOfLivesAdditionalInfo(
                    items,
                    subtitle = parcel.readString()!!
                )
            }

            override fun newArray(size : Int) : Array<OutOfLivesAdditionalInfo?> = arrayOfNulls(size)
        }
    }
}
