/*
 * Turns the user's saga status into a promotion list item that holds the heart count and the
 * game-cost progress toward the next heart. areItemsTheSame adds the campaign id and free-user
 * flag to the base identity check. areContentsTheSame compares the three progress numbers.
 * getChangePayload puts whichever of those numbers changed into a Bundle so the row can rebind in
 * part. The defaults allow construction from dates alone.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Bundle
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.user.SagaUserStatusApiModel
import com.synorio.norbevex.ui.promotion.Promotion
import extensions.putIfChanged
import extensions.takeIfNotEmpty
import kotlinx.parcelize.Parcelize

@Parcelize
data class SagaPromotionIconModel(
    override val startDateMs: Long,
    override val availableTillDateMs: Long,
    val heartsQuantity: Int = 0,
    val gameCostSumToGetNewHeart: Int = Int.MAX_VALUE,
    val gameCostCurrentSum: Int = 0,
    val campaignId: String = "",
    val isForFreeUser: Boolean = false
) :
    PromotionIconModel(Promotion.SAGA, startDateMs, availableTillDateMs) {

    /**
     * A null startDate becomes 0L, and every other field is copied straight across.
     */
    constructor(apiModel: SagaUserStatusApiModel) : this(
        startDateMs = apiModel.startDate ?: 0L,
        availableTillDateMs = apiModel.availableTill,
        heartsQuantity = apiModel.heartsQuantity,
        gameCostSumToGetNewHeart = apiModel.gameCostSumToGetNewHeart,
        gameCostCurrentSum = apiModel.gameCostCurrentSum,
        campaignId = apiModel.campaignId,
        isForFreeUser = apiModel.isForFreeUser
    )

    /**
     * When other is a different item type, the cast throws and runCatching turns that into false.
     * Mixed types therefore never count as having the same content.
     */
    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem) = runCatching {
        this.heartsQuantity == (other as SagaPromotionIconModel).heartsQuantity &&
                this.gameCostCurrentSum == other.gameCostCurrentSum &&
                this.gameCostSumToGetNewHeart == other.gameCostSumToGetNewHeart
    }.getOrElse { false }

    /**
     * Because && short-circuits, the cast runs only after super.areItemsTheSame returns true.
     * Statuses with different campaign ids or free-user flags count as different items.
     */
    override fun areItemsTheSame(other: ProgressAdapter.ProgressItem) = super.areItemsTheSame(other) && runCatching {
        this.campaignId == (other as SagaPromotionIconModel).campaignId &&
                this.isForFreeUser == other.isForFreeUser
    }.getOrElse { false }

    /**
     * Example: if hearts go from 2 to 3 and both sums stay the same, the Bundle carries only
     * HEARTS_QUANTITY_KEY.
     */
    override fun getChangePayload(other: ProgressAdapter.ProgressItem) = (other as? SagaPromotionIconModel)?.let {
        Bundle().apply {
            putIfChanged(heartsQuantity, it.heartsQuantity, HEARTS_QUANTITY_KEY)
            putIfChanged(gameCostCurrentSum, it.gameCostCurrentSum, GAME_COST_CURRENT_SUM_KEY)
            putIfChanged(gameCostSumToGetNewHeart, it.gameCostSumToGetNewHeart, GAME_COST_SUM_TO_GET_NEW_HEART_KEY)
        }.takeIfNotEmpty()
    }

    companion object {
        private const val HEARTS_QUANTITY_KEY: String = "KEY_HEARTS_QUANTITY"
        private const val GAME_COST_CURRENT_SUM_KEY: String = "GAME_COST_CURRENT_SUM"
        private const val GAME_COST_SUM_TO_GET_NEW_HEART_KEY: String = "GAME_COST_SUM_TO_GET_NEW_HEART"
    }
}
