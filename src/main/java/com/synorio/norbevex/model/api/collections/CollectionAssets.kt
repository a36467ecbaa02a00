/*
 * Carries six nullable asset strings and implements Parcelable by hand, so the object can be
 * flattened into a Parcel and rebuilt. Parcel reads are positional, so writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.synorio.norbevex.model.api.collections

import android.os.Parcel
import android.os.Parcelable

data class CollectionAssets(
    val emptySlotFiller:     String?,
    val foregroundGgb:      String?,
    val backgroundLeft:     String?,
    val backgroundRight:    String?,
    val foregroundBottom:   String?,
    val backgroundReward:   String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CollectionAssets>
    {
        /**
         * Reads the six strings back in the order writeToParcel wrote them, so a null written for
         * a field comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            CollectionAssets(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CollectionAssets?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(emptySlotFiller)
        out.writeString(foregroundGgb)
        out.writeString(backgroundLeft)
        out.writeString(backgroundRight)
        out.writeString(foregroundBottom)
        out.writeString(backgroundReward)
    }

    override fun describeContents() = 0
}
