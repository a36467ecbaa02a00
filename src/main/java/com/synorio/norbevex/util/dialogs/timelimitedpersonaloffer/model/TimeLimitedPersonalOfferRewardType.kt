/*
 * Parcelable kinds of reward that a time-limited personal offer entry can carry.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TimeLimitedPersonalOfferRewardType : Parcelable {
    KEYS, FREE_SHIPPING_DAYS, TICKETS, FREE_ROUND
}
