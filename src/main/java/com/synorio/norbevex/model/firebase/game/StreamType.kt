/*
 * Lists the three stream transports. The enum is Parcelable through Parcelize, and its Gson names
 * match the constant names.
 */
package com.synorio.norbevex.model.firebase.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
enum class StreamType : Parcelable {
    @SerializedName("UDP")
    UDP,

    @SerializedName("TCP")
    TCP,

    @SerializedName("WEB")
    WEB
}
