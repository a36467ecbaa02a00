/*
 * Parcelable values handed to a lose dialog: prize, cost figures, free-play flag and retry
 * timeout.
 */
package com.synorio.norbevex.util.dialogs.lose.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoseDialogInfo(
    val prizeId: String?,
    val gameCostOriginal: Int,
    val gameCostInKeys: Int,
    val isFreePlay: Boolean,
    val gameRetryTimeoutMs: Long,
    val freebieTicketsAmount: Int? = null,
    val gameCostWithDiscount: Int? = null
) : Parcelable
