/*
 * Defines the closed set of events the bonus list sends up, so a when over BonusEvent can be
 * exhaustive. The objects carry no data. The data classes carry what the handler needs, such as a
 * nullable free-round type, coordinates, or a store item id with an optional position.
 */
package ui.bonus

import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import tooltip.TooltipConfig

/**
 * What the bonus page list reports to BonusFragment (BonusItemsAdapter turns each row's
 * BonusAction into one of these).
 */
sealed class BonusEvent {
    object Refresh : BonusEvent()
    object ReloadVideo : BonusEvent()
    object ClaimClubberGift : BonusEvent()
    object CloseStore : BonusEvent()
    object UpgradeClick : BonusEvent()
    object ShowVideoStatus : BonusEvent()
    object ShowRewardedVideo : BonusEvent()
    data class PlayFreeRound(val freeRoundType: FreeRoundType?) : BonusEvent()
    data class PromotionClick(val promotion: BonusItem.PromotionModel) : BonusEvent()
    data class ShakeVideoText(val x: Int, val y: Int) : BonusEvent()
    data class Tooltip(val tooltip: TooltipConfig) : BonusEvent()
    data class StoreItemOffer(val storeItemId: String, val position: Int?) : BonusEvent()
}
