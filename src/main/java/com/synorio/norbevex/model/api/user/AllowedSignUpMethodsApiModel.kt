/*
 * Holds five sign-up method flags and makes them Parcelable by hand. writeToParcel stores each
 * Boolean as an Int, 1 or 0, and the CREATOR companion reads them back in the same order, treating
 * any non-zero Int as true. Both sides must keep the same field order, because the parcel holds
 * only values and no names.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcel
import android.os.Parcelable

data class AllowedSignUpMethodsApiModel(
    val apple: Boolean,
    val facebook: Boolean,
    val google: Boolean,
    val credentials: Boolean,
    val guest: Boolean,
) : Parcelable {
    
    /**
     * Returns 0 because only plain Ints are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (apple) 1 else 0)
        dest.writeInt(if (facebook) 1 else 0)
        dest.writeInt(if (google) 1 else 0)
        dest.writeInt(if (credentials) 1 else 0)
        dest.writeInt(if (guest) 1 else 0)
    }
    
    companion object CREATOR : Parcelable.Creator<AllowedSignUpMethodsApiModel> {
        override fun createFromParcel(parcel: Parcel): AllowedSignUpMethodsApiModel {
            return AllowedSignUpMethodsApiModel(
                apple = parcel.readInt() != 0,
                facebook = parcel.readInt() != 0,
                google = parcel.readInt() != 0,
                credentials = parcel.readInt() != 0,
                guest = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AllowedSignUpMethodsApiModel?> = arrayOfNulls(size)
    }
}
