/*
 * Lists three stream kinds that Gson maps from the matching JSON strings. Each constant passes
 * through a Parcel as its name.
 */
package com.synorio.norbevex.model.api.game.machine

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Stream Types
 */
enum class StreamType : Parcelable {
    @SerializedName("UDP")
    UDP,

    @SerializedName("TCP")
    TCP,

    @SerializedName("WEB")
    WEB;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // valueOf rebuilds the constant from this name. An unknown name throws
        // IllegalArgumentException, and a null string fails at the !!.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamType> = object : Parcelable.Creator<StreamType> {
            override fun createFromParcel(parcel: Parcel): StreamType = StreamType.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<StreamType?> = arrayOfNulls(size)
        }
    }
}
