/*
 * Carries one rewarded-video impression record between Android components by writing its ten
 * fields to a Parcel and reading them back in the same order. writeToParcel and
 * CREATOR.createFromParcel must change together, because reads are positional: adding, removing or
 * reordering a field on one side only misreads every later field.
 */
package com.synorio.norbevex.rewarded_video.api.model

import android.os.Parcel
import android.os.Parcelable

data class RewardedVideoImpressionData(
    val eventId: String,
    val source: Int,
    val videoViewed: Boolean,
    val adUnit: String,
    val adNetwork: String,
    val instanceName: String,
    val placement: String,
    val precision: String,
    val lifetimeRevenue: Double,
    val revenue: Double,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeInt(source)
        // The boolean is stored as an int, 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (videoViewed) 1 else 0)
        dest.writeString(adUnit)
        dest.writeString(adNetwork)
        dest.writeString(instanceName)
        dest.writeString(placement)
        dest.writeString(precision)
        dest.writeDouble(lifetimeRevenue)
        dest.writeDouble(revenue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardedVideoImpressionData> = object : Parcelable.Creator<RewardedVideoImpressionData> {
            // The constructor arguments follow the write order exactly, and each !! throws if a
            // string in the parcel was null.
            override fun createFromParcel(source: Parcel) = RewardedVideoImpressionData(
                source.readString()!!, source.readInt(), source.readInt() != 0,
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readDouble(), source.readDouble(),
            )

            override fun newArray(size: Int) = arrayOfNulls<RewardedVideoImpressionData>(size)
        }
    }
}
