/*
 * Describes the time-limited personal offer promotion as an icon item. It is built either from its
 * own fields, which all have defaults, or from a full TimeLimitedPersonalOfferModel. Like the
 * other promotion icon models, it writes start time, end time and icon to a Parcel and reads them
 * back in the same order through its ParcelCreator.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.ui.promotion.Promotion

/**
 * With no arguments it gets a start and end of 0 and an empty icon, so expirationTime is 0.
 */
data class TimeLimitedPersonalOfferPromotionIconModel(
    override val startDateMs: Long = 0,
    override val availableTillDateMs: Long = 0,
    override val icon: String = "")
    : PromotionIconModel(Promotion.TIME_LIMITED_PERSONAL_OFFER, startDateMs, availableTillDateMs, icon) {

    @Suppress("unused")
    constructor(fullModel: TimeLimitedPersonalOfferModel) : this(
        startDateMs = fullModel.startDate,
        availableTillDateMs = fullModel.availableTill,
        icon = fullModel.icon
    )

    /**
     * Content matches for any other instance of this class; the four-field comparison is done in
     * areItemsTheSame.
     */
    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean = other is TimeLimitedPersonalOfferPromotionIconModel

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeLimitedPersonalOfferPromotionIconModel> = ParcelCreator()
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(startDateMs)
            writeLong(availableTillDateMs)
            writeString(icon)
        }
    }

    class ParcelCreator : Parcelable.Creator<TimeLimitedPersonalOfferPromotionIconModel> {

        override fun newArray(size: Int): Array<TimeLimitedPersonalOfferPromotionIconModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) =
            TimeLimitedPersonalOfferPromotionIconModel(
                startDateMs = parcel.readLong(),
                availableTillDateMs = parcel.readLong(),
                icon = parcel.readString()!!
            )
    }
}
