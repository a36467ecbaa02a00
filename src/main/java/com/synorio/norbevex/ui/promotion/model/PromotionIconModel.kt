/*
 * Sealed base for promotion icon items used as ProgressAdapter.ProgressItem entries. It holds the
 * promotion kind, time range and icon, derives an id and the remaining time, and supplies
 * ordering. Subclasses add only a type check in areContentsTheSame and their own parcel code.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Parcelable
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.ui.promotion.Promotion
import time.TimeFormatter

sealed class PromotionIconModel(
    val promotion: Promotion,
    open val startDateMs: Long,
    open val availableTillDateMs: Long,
    open val icon: String? = null,
    var hasUpdates: Boolean = false
) : ProgressAdapter.ProgressItem, Comparable<PromotionIconModel>, Parcelable {

    val id: String
        get() = "${promotion}${startDateMs}"

    val expirationTime: Long get() {
        // Clamped at zero: availableTillDateMs 5000 with now() at 3000 gives 2000, and with now()
        // at 6000 gives 0.
        val time = availableTillDateMs - TimeFormatter.now()
        return when {
            time < 0 -> 0
            else -> time
        }
    }

    override val itemType: Int get() = promotion.typeIndex

    fun equalsTo(other: ProgressAdapter.ProgressItem): Boolean =
        areItemsTheSame(other) && areContentsTheSame(other)

    override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? = null

    override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
        (other as? PromotionIconModel).let {
            it != null && this@PromotionIconModel.promotion == it.promotion &&
                this@PromotionIconModel.icon == it.icon &&
                this@PromotionIconModel.startDateMs == it.startDateMs &&
                this@PromotionIconModel.availableTillDateMs == it.availableTillDateMs
        }

    // Orders by start date, latest first.
    override fun compareTo(other: PromotionIconModel): Int =
        when {
            // Returns -1 when this item starts later, so an ascending sort puts start 200 before
            // start 100.
            other.startDateMs < this.startDateMs -> -1
            other.startDateMs == this.startDateMs -> 0
            else -> 1
        }
}
