/*
 * Parcelable reward entry of a time-limited personal offer: how much of which reward type, plus a
 * RenderPriority value.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model

import android.os.Parcelable
import com.synorio.norbevex.ui.store.fragment.adapter.RenderPriority
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeLimitedPersonalOfferReward(
    val amount: Int,
    val type: TimeLimitedPersonalOfferRewardType,
    val priority: RenderPriority
) : Parcelable
