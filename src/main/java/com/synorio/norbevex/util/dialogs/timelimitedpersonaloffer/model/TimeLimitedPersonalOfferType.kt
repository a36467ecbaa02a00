/*
 * Parcelable variants of a time-limited personal offer: one with coins and one with keys.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TimeLimitedPersonalOfferType : Parcelable {
    WITH_COINS, WITH_KEYS
}
