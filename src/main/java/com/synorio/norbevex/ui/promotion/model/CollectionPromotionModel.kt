package com.synorio.norbevex.ui.promotion.model

import adapter.DiffableAdapter
import android.os.Bundle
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
     * Any other CollectionPromotionModel with the same unseen count counts as unchanged, so icon
     * or date changes alone never trigger a rebind.
     */
    override fun areContentsTheSame(other: DiffableAdapter.DiffableItem) =
        other is CollectionPromotionModel && unseenPrizesCount == other.unseenPrizesCount

    override fun getChangePayload(other: DiffableAdapter.DiffableItem) = (other as? CollectionPromotionModel)?.let {
        Bundle().apply {
            // Only a changed unseenPrizesCount goes into the payload; when nothing differs the
            // empty Bundle becomes null instead.
            putIfChanged(unseenPrizesCount, it.unseenPrizesCount, UNSEEN_PRIZES_COUNT_KEY)
        }.takeIfNotEmpty()
    }

    companion object {
        private const val UNSEEN_PRIZES_COUNT_KEY: String = "KEY_UNSEEN_PRIZES_COUNT"
    }
}
