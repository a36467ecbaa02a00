/*
 * Holds three optional bonus flags and parcels each one as a presence int, followed by 1 or 0 for
 * the value when it is present. The write and read sides must list welcomeBonus, dailyBonus and
 * heartBonus in the same order, since every field after a null shifts by one int.
 */
package com.synorio.norbevex.saga.api.model.request

import android.os.Parcel
import android.os.Parcelable

data class SagaUserBonusRequest(
    val welcomeBonus: Boolean? = null,
    val dailyBonus: Boolean? = null,
    val heartBonus: Boolean? = null
) : Parcelable  {
    companion object CREATOR : Parcelable.Creator<SagaUserBonusRequest> {
        override fun createFromParcel(parcel: Parcel): SagaUserBonusRequest {
            return SagaUserBonusRequest(parcel)
        }

        override fun newArray(size: Int): Array<SagaUserBonusRequest?> {
            return arrayOfNulls(size)
        }
    }

    // Each value is preceded by a presence flag; the value itself is read only when the flag is set.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    /**
     * Writes one int for a null field and two otherwise; for example, (true, null, false) gives
     * 1,1,0,1,0, five ints in total.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        welcomeBonus.apply {
            if (this == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The reader treats any nonzero value as true, so only 0 comes back as false.
                out.writeInt(if (this) 1 else 0)
            }
        }
        dailyBonus.apply {
            if (this == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (this) 1 else 0)
            }
        }
        heartBonus.apply {
            if (this == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (this) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
