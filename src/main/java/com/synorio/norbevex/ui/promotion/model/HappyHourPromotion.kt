/*
 * Turns a happy hour API model into a promotion icon item that can be listed, sorted and passed
 * through an Android Parcel. Start time, end time and icon are copied straight from the API model,
 * and the parcel code writes and reads those three fields in one fixed order.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.promotions.HappyHourApiModel
import com.synorio.norbevex.ui.promotion.Promotion

data class HappyHourPromotion(
    override val startDateMs: Long,
    override val availableTillDateMs: Long,
    override val icon: String)
    : PromotionIconModel(Promotion.HAPPY_HOUR, startDateMs, availableTillDateMs, icon) {

    constructor(apiModel: HappyHourApiModel) : this(
        startDateMs = apiModel.startDate,
        availableTillDateMs = apiModel.availableTill,
        icon = apiModel.icon
    )

    /**
     * Any other HappyHourPromotion counts as the same content; the base class's item check is what
     * compares the fields.
     */
    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean = other is HappyHourPromotion

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HappyHourPromotion> = ParcelCreator()
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(startDateMs)
            writeLong(availableTillDateMs)
            writeString(icon)
        }
    }

    class ParcelCreator : Parcelable.Creator<HappyHourPromotion> {

        override fun newArray(size: Int): Array<HappyHourPromotion?> = arrayOfNulls(size)

        /**
         * Reads the fields in the order they were written; hasUpdates is not parceled, so it comes
         * back false.
         */
        override fun createFromParcel(parcel: Parcel) =
            HappyHourPromotion(
                startDateMs = parcel.readLong(),
                availableTillDateMs = parcel.readLong(),
                icon = parcel.readString()!!
            )
    }
}
