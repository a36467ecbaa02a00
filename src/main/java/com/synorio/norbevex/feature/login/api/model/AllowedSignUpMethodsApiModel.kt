/*
 * Holds five flags saying which sign-up methods are allowed, and carries them across Android
 * Parcel boundaries. writeToParcel stores each flag as an int in declaration order.
 * CREATOR.createFromParcel reads them back in that same positional order, so the two lists must
 * always be changed together.
 */
package com.synorio.norbevex.feature.login.api.model

import android.os.Parcel
import android.os.Parcelable

data class AllowedSignUpMethodsApiModel(
    val apple: Boolean,
    val facebook: Boolean,
    val google: Boolean,
    val credentials: Boolean,
    val guest: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AllowedSignUpMethodsApiModel> {
        override fun createFromParcel(parcel: Parcel): AllowedSignUpMethodsApiModel {
            return AllowedSignUpMethodsApiModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AllowedSignUpMethodsApiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (apple) 1 else 0)
        parcel.writeInt(if (facebook) 1 else 0)
        parcel.writeInt(if (google) 1 else 0)
        parcel.writeInt(if (credentials) 1 else 0)
        parcel.writeInt(if (guest) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
