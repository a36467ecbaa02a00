/*
 * Parcelable pair of message text and firebaseId, both empty strings by default.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageResponse(
    val message: String = "",
    val firebaseId: String = ""
) : Parcelable
