/*
 * Builds a collection promotion list item from its API model and adds a count of unseen prizes.
 * For the list's diffing, only unseenPrizesCount counts as content. getChangePayload passes a
 * change in that count in a Bundle, so a row can be updated in part instead of rebound in full.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Bundle
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.promotions.CollectionPromoApiModel
import com.synorio.norbevex.ui.promotion.Promotion
import extensions.putIfChanged
import extensions.takeIfNotEmpty
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionPromotionModel(
    override val startDateMs: Long,
    override val availableTillDateMs: Long,
    override val icon: String,
    val unseenPrizesCount: Int
) :
    PromotionIconModel(Promotion.COLLECTION, startDateMs, availableTillDateMs, icon) {

    constructor(apiModel: CollectionPromoApiModel, unseenPrizesCount: Int) : this(
        startDateMs = apiModel.startDate,
        availableTillDateMs = apiModel.availableTill,
        icon = apiModel.icon,
        unseenPrizesCount = unseenPrizesCount
    )

    /**
     * Dates and icon are not compared, so two items of this type that differ only there count as
     * having the same content.
     */
    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem) =
        other is CollectionPromotionModel && unseenPrizesCount == other.unseenPrizesCount

    /**
     * Gives null when other is a different type. Otherwise the Bundle filled by putIfChanged goes
     * through takeIfNotEmpty.
     */
    override fun getChangePayload(other: ProgressAdapter.ProgressItem) = (other as? CollectionPromotionModel)?.let {
        Bundle().apply {
            putIfChanged(unseenPrizesCount, it.unseenPrizesCount, UNSEEN_PRIZES_COUNT_KEY)
        }.takeIfNotEmpty()
    }

    companion object {
        private const val UNSEEN_PRIZES_COUNT_KEY: String = "KEY_UNSEEN_PRIZES_COUNT"
    }
}
