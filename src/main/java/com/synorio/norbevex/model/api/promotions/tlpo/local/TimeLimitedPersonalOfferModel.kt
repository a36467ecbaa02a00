package com.synorio.norbevex.model.api.promotions.tlpo.local

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.model.api.promotions.tlpo.api.TimeLimitedPersonalOfferApiModel
import com.synorio.norbevex.model.api.promotions.tlpo.api.TimeLimitedPersonalOfferRewardsApiModel
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferReward

import time.TimeFormatter

class TimeLimitedPersonalOfferModel(
    val purchaseId: String,
    val segment: String,
    val campaignId: String,
    val storeItemId: String,
    val coins: Int,
    val wasCoins: Int,
    val currency: String,
    val formattedPrice: String,
    val backgroundUrl: String,
    val availableTill: Long = 0,
    val salePercentage: Int? = null,
    val startDate: Long = 0,
    val icon: String,
    val rewards: List<TimeLimitedPersonalOfferReward>
): Parcelable {
    companion object {
        /**
         * A null apiModel still yields a model: strings become empty, numbers 0, and rewards an
         * empty list, while the store item supplies the id, currency and price.
         */
        fun from(
            storeItem: StoreItemApiModel,
            apiModel: TimeLimitedPersonalOfferApiModel?
        ): TimeLimitedPersonalOfferModel {
            return TimeLimitedPersonalOfferModel(
                purchaseId = apiModel?.id ?: "",
                segment = apiModel?.segment ?: "",
                campaignId = apiModel?.campaignId ?: "",
                storeItemId = storeItem.id,
                coins = apiModel?.rewards?.coins ?: 0,
                wasCoins = apiModel?.wasCoins ?: 0,
                currency = storeItem.currency,
                formattedPrice = storeItem.formattedPrice,
                backgroundUrl = apiModel?.popupBackground ?: "",
                availableTill = apiModel?.availableTill ?: 0,
                salePercentage = apiModel?.salePercentage,
                startDate = apiModel?.startDate ?: 0,
                icon = apiModel?.icon ?: "",
                rewards = apiModel?.rewards?.let { rewards ->
                    TimeLimitedPersonalOfferRewardsApiModel.createTimeLimitedPersonalOfferRewards(rewards)
                } ?: listOf()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimeLimitedPersonalOfferModel> =
            object : Parcelable.Creator<TimeLimitedPersonalOfferModel> {
                override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOfferModel {
                    return TimeLimitedPersonalOfferModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readLong(),
                        parcel.readString()!!,
                        MutableList(parcel.readInt()) { parcelableCreator<TimeLimitedPersonalOfferReward>().createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int): Array<TimeLimitedPersonalOfferModel?> =
                    arrayOfNulls(size)

            }
    }

    override fun describeContents(): Int = 0

    /**
     * Fields must be written in exactly the order of the constructor parameters that
     * createFromParcel reads them into; reordering either side silently shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(purchaseId)
        dest.writeString(segment)
        dest.writeString(campaignId)
        dest.writeString(storeItemId)
        dest.writeInt(coins)
        dest.writeInt(wasCoins)
        dest.writeString(currency)
        dest.writeString(formattedPrice)
        dest.writeString(backgroundUrl)
        dest.writeLong(availableTill)
        // A present sale percentage is written as a 1 marker followed by the value, and an absent
        // one as a single 0, so the reader can tell null apart from a real value of 0. For
        // example, 20 is written as 1 then 20.
        dest.writeInt(salePercentage?.let {
            dest.writeInt(1)
            it
        } ?: 0)
        dest.writeLong(startDate)
        dest.writeString(icon)
        // The count comes first so the reader can size the list before reading each reward in
        // sequence.
        dest.writeInt(rewards.size)
        rewards.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}

/**
 * A default availableTill of 0 is never later than the current time, so an offer built without a
 * deadline counts as inactive.
 */
fun TimeLimitedPersonalOfferModel.isActive() = this.availableTill > TimeFormatter.currentTime()
