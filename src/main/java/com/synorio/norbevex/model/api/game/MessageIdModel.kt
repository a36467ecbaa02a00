/*
 * Parcelable holder for one message id, so it fits in a Bundle.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageIdModel(
    val messageId: String
) : Parcelable
