/*
 * A placeholder icon model for the EMPTY promotion, with no icon argument and no change payload.
 */
package com.synorio.norbevex.ui.promotion.model

import com.synorio.norbevex.ui.promotion.Promotion
import kotlinx.parcelize.Parcelize
import app.ui.list.ProgressAdapter.ProgressItem

@Parcelize
data class EmptyPromotionIconModel(
    override val startDateMs: Long = Long.MAX_VALUE,
    override val availableTillDateMs: Long = 0L
) : PromotionIconModel(Promotion.EMPTY, startDateMs, availableTillDateMs) {

    override fun getChangePayload(other: ProgressItem): Any? {
        return null
    }

    /**
     * Every empty model matches any other in content, so a difference in dates never counts as a
     * content change.
     */
    override fun areContentsTheSame(other: ProgressItem): Boolean =
        other is EmptyPromotionIconModel
}
