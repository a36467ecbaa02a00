/*
 * Holds a one-time login token and its expiry, and implements Parcelable by hand so the pair can
 * travel through an Android Parcel and be rebuilt by CREATOR.
 */
package com.synorio.norbevex.model.api.loginandregistration

import android.os.Parcel
import android.os.Parcelable

data class OtpResponseModel(
    val oneTimeLoginToken: String,
    val expiresIn: Long,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oneTimeLoginToken)
        parcel.writeLong(expiresIn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpResponseModel> {
        override fun createFromParcel(parcel: Parcel): OtpResponseModel {
            // Reads the string then the long, in the order writeToParcel wrote them; a null string
            // throws here.
            return OtpResponseModel(parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<OtpResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
