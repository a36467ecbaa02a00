/*
 * Carries a promotion's active and pending flags, an optional id and an optional expiry value
 * through a Parcel. writeToParcel and CREATOR must use the same field order: id, active, pending,
 * then expireOn.
 */
package com.synorio.norbevex.api.promotions.data

import android.os.Parcel
import android.os.Parcelable

data class PersonalDiscountStatusApiModel(
    val id: String?,
    val isActive: Boolean,
    val isPending: Boolean,
    val expireOn: Long?,
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PersonalDiscountStatusApiModel> {
            override fun createFromParcel(source: Parcel): PersonalDiscountStatusApiModel {
                return PersonalDiscountStatusApiModel(
                    id = source.readString(),
                    isActive = (source.readInt() != 0),
                    isPending = (source.readInt() != 0),
                    expireOn = if (source.readInt() != 0) source.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<PersonalDiscountStatusApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isPending) 1 else 0)
        // With expireOn 42 this writes 1 then 42, and with null it writes only 0.
        if (expireOn != null) {
            dest.writeInt(1)
            dest.writeLong(expireOn)
        } else {
            dest.writeInt(0)
        }
    }
}
