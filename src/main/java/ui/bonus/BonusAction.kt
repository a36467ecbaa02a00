/*
 * Closed set of actions that the bonus view holders send to their callback; the holders here emit
 * PlayFreeRound, PurchaseBradeRa, ClaimRewardAction, TimerFinishedAction, ReloadAction and
 * UpgradeAction.
 */
package ui.bonus

import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import tooltip.TooltipConfig

sealed class BonusAction {
    data class Tooltip(val tooltipV2: TooltipConfig) : BonusAction()
    data class PlayOnUnavailableVideoClick(val x: Int, val y: Int) : BonusAction()
    object TimerFinishedAction : BonusAction()
    object PlayAction : BonusAction()
    object ClaimRewardAction : BonusAction()
    /**
     * bradeRaPurchaseFromType may be null; BradeRaPlayClick copies it directly from the holder's
     * storeItemInfo.
     */
    data class PurchaseBradeRa(val storeItemId: String, val bradeRaPurchaseFromType: Int?) :
        BonusAction()
    data class PlayFreeRound(val freeRoundType: FreeRoundType?) : BonusAction()
    data class Promotion(val model: BonusItem.PromotionModel) : BonusAction()
    object UpgradeAction : BonusAction()
    object CloseAction : BonusAction()
    object ReloadAction : BonusAction()
    object ExpiredAction : BonusAction()
}
