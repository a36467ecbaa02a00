/*
 * Lists the promotion kinds, each with an integer type index. The enum is made Parcelable by
 * writing the constant's name and reading it back with valueOf.
 */
package com.synorio.norbevex.ui.promotion

import android.os.Parcel
import android.os.Parcelable

enum class Promotion(val typeIndex: Int) : Parcelable {
    TOURNAMENT(typeIndex = 1),
    ROLLING_OFFER(typeIndex = 2),
    TIME_LIMITED_PERSONAL_OFFER(typeIndex = 3),
    HAPPY_HOUR(typeIndex = 4),
    DAILY_MISSION(typeIndex = 5),
    SAGA(typeIndex = 6),
    COLLECTION(typeIndex = 7),
    EMPTY(typeIndex = -1),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written; typeIndex is not put in the parcel.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = object : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel): Promotion {
                // Throws if the parcel holds null or a name that matches no constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Promotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
