/*
 * Lists the difficulty levels a player can be forced to, each with a display title, and Gson maps
 * the lowercase wire names, with "unset" becoming Default.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as WireName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PlayerComplexityLevel(
    val title: String
) : Parcelable {
    @WireName("easy") Easy("Force easy"),
    @WireName("medium") Medium("Force medium"),
    @WireName("hard") Hard("Force hard"),
    @WireName("unset") Default("Do not force");
}
