/*
 * Parcelable set of three integer claim costs, one per user group, each defaulting to zero.
 * writeToParcel writes them in declaration order and CREATOR reads them back by position, so the
 * two must change together.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ClaimCostModel(
    val EXISTING_USER_VIP: Int = 0,
    val FREE_USER: Int = 0,
    val NEW_USER_VIP: Int = 0,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClaimCostModel> {
            override fun createFromParcel(parcel: Parcel): ClaimCostModel {
                // The positional arguments match the write order: existing VIP, then free user,
                // then new user VIP.
                return ClaimCostModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ClaimCostModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(EXISTING_USER_VIP)
        parcel.writeInt(FREE_USER)
        parcel.writeInt(NEW_USER_VIP)
    }

    override fun describeContents(): Int {
        return 0
    }
}
