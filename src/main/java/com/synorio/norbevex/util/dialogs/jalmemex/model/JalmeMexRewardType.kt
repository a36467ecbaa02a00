/*
 * The kinds of reward a JalmeMexReward can carry, parcelable along with it.
 */
package com.synorio.norbevex.util.dialogs.jalmemex.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class JalmeMexRewardType : Parcelable {
    FREE_ROUND,
    FREE_SHIPPING_DAYS,
    TICKETS,
    KEYS,
    COINS,
}
