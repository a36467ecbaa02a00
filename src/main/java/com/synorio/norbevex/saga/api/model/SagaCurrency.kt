/*
 * Lists the currencies COINS, HEARTS and MOVES. Gson maps them by these names, and a Parcel stores
 * each one by its name string.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class SagaCurrency : Parcelable {
    @SerializedName("COINS") COINS,
    @SerializedName("HEARTS") HEARTS,
    @SerializedName("MOVES") MOVES;

    //Parcel

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SagaCurrency> {
            // valueOf throws IllegalArgumentException for a name that matches no constant, so
            // renaming a constant breaks reading parcels written under the old name.
            override fun createFromParcel(source: Parcel): SagaCurrency = SagaCurrency.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<SagaCurrency?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
