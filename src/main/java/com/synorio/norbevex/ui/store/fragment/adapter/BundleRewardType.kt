/*
 * Parcelable enum listing the four reward kinds a bundle entry can carry.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BundleRewardType : Parcelable {
    FREE_ROUND,
    FREE_SHIPPING_DAYS,
    TICKETS,
    KEYS
}
