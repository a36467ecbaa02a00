/*
 * Builds a promotion icon item tagged Promotion.ROLLING_OFFER from a JalmeMex status API model and
 * makes it parcelable. Missing API values are replaced with defaults before the base class sees
 * them, and the parcel code writes and reads start time, end time and icon in one fixed order.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import com.synorio.norbevex.ui.promotion.Promotion

data class JalmeMexPromotionIconModel(
    override val startDateMs: Long,
    override val availableTillDateMs: Long,
    override val icon: String)
    : PromotionIconModel(Promotion.ROLLING_OFFER, startDateMs, availableTillDateMs, icon) {

    /**
     * A null start or end becomes 0 and a null icon becomes an empty string, so icon is never null
     * and the readString()!! in createFromParcel does not fail on a value this class wrote.
     */
    constructor(apiModel: JalmeMexStatusApiModel) : this(
        startDateMs = apiModel.startDate ?: 0,
        availableTillDateMs = apiModel.availableTill ?: 0,
        icon = apiModel.icon ?: ""
    )

    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean = other is JalmeMexPromotionIconModel

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalmeMexPromotionIconModel> = ParcelCreator()
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(startDateMs)
            writeLong(availableTillDateMs)
            writeString(icon)
        }
    }

    class ParcelCreator : Parcelable.Creator<JalmeMexPromotionIconModel> {

        override fun newArray(size: Int): Array<JalmeMexPromotionIconModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) =
            JalmeMexPromotionIconModel(
                startDateMs = parcel.readLong(),
                availableTillDateMs = parcel.readLong(),
                icon = parcel.readString()!!
            )
    }
}
