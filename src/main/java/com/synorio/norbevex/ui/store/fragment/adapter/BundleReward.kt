/*
 * Parcelable reward entry pairing a render priority and reward kind with an integer amount.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleReward(
    val priority: RenderPriority,
    val type: BundleRewardType,
    val amount: Int
) : Parcelable
