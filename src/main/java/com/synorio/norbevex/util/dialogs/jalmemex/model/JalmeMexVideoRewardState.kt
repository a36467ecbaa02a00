/*
 * Whether the offer's rewarded video has paid out, and for which item id; both default to not yet.
 */
package com.synorio.norbevex.util.dialogs.jalmemex.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class JalmeMexVideoRewardState(
    val isRewardReceived: Boolean = false,
    val jalmeMexItemId: String? = null
) : Parcelable
