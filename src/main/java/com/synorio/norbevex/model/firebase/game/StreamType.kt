package com.synorio.norbevex.model.firebase.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as SerializedValue

/**
 * Each constant's serialized value equals its own name, so renaming a constant needs no change
 * here.
 */
@Parcelize
enum class StreamType : Parcelable {
    @SerializedValue("UDP")
    UDP,

    @SerializedValue("TCP")
    TCP,

    @SerializedValue("WEB")
    WEB
}
