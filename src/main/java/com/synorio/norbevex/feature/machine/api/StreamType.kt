/*
 * Parcelable enum of stream transports; each constant's Gson serialized name equals the constant's
 * own name.
 */
package com.synorio.norbevex.feature.machine.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

@Parcelize
enum class StreamType : Parcelable {
  @b_2("UDP") UDP,
  @b_2("TCP") TCP,
  @b_2("WEB") WEB
}
