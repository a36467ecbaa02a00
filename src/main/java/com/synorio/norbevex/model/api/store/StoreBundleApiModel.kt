/*
 * Describes one store bundle with its nested reward and flattens it into a Parcel field by field.
 * Nullable integers are stored as a presence flag plus a value, while the nullable background uses
 * the Parcel's own null-string handling. Parcel stores no field names, so the creator must read in
 * exactly the write order.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class StoreBundleApiModel(
    val id: String,
    val storeItemId: String,
    val position: Int,
    val reward: StoreBundleRewardApiModel,
    val title: String,
    val salePercentage: Int?,
    val wasCoins: Int?,
    val background: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(storeItemId)
        out.writeInt(position)
        // Reward fields go inline with no header, so the read side calls
        // StoreBundleRewardApiModel.CREATOR directly at this position.
        reward.writeToParcel(out, flags)
        out.writeString(title)
        // For example, 25 is written as 1 then 25, and null writes only 0.
        when (salePercentage) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(salePercentage)
            }
        }
        when (wasCoins) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(wasCoins)
            }
        }
        out.writeString(background)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreBundleApiModel> = object : Parcelable.Creator<StoreBundleApiModel> {
            override fun createFromParcel(inParcel: Parcel): StoreBundleApiModel {
                // Kotlin evaluates arguments left to right, which keeps each readInt paired with
                // its flag; only background may come back null.
                return StoreBundleApiModel(inParcel.readString()!!, inParcel.readString()!!, inParcel.readInt(), StoreBundleRewardApiModel.CREATOR.createFromParcel(inParcel), inParcel.readString()!!, if (inParcel.readInt() == 0) null else inParcel.readInt(), if (inParcel.readInt() == 0) null else inParcel.readInt(), inParcel.readString())
            }

            override fun newArray(size: Int): Array<StoreBundleApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
