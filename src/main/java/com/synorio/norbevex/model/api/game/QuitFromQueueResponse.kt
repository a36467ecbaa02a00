/*
 * Parcelable holder for one isRefunded flag, which must always be given.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuitFromQueueResponse(
    val isRefunded: Boolean
) : Parcelable
