/*
 * One reward of a purchase: its amount, its type and its RenderPriority, parcelable for passing
 * between components.
 */
package com.synorio.norbevex.util.dialogs.jalmemex.model

import android.os.Parcelable

import com.synorio.norbevex.ui.store.fragment.adapter.RenderPriority

import kotlinx.parcelize.Parcelize

@Parcelize
data class JalmeMexReward(
    val amount: Int,
    val priority: RenderPriority,
    val type: JalmeMexRewardType
) : Parcelable
