/*
 * Holds an optional integer source, null by default, and parcels it as a presence int followed by
 * the value only when one is set. The read side mirrors that order.
 */
package com.synorio.norbevex.api.keys.data

import android.os.Parcel
import android.os.Parcelable

data class RechargeKeysRequestBody(
    val source: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0, while a source of 3 writes 1 then 3. That gives two ints, which the
        // reader consumes in the same order.
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(source)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeKeysRequestBody> =
            object : Parcelable.Creator<RechargeKeysRequestBody> {
                override fun createFromParcel(parcel: Parcel): RechargeKeysRequestBody {
                    return RechargeKeysRequestBody(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                    )
                }

                override fun newArray(size: Int): Array<RechargeKeysRequestBody?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
