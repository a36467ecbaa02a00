/*
 * Takes a toolbar state out of a consumable value and shows the achievement bonus popup with the
 * coin amount that matches that state.
 */
package bonus2

import app.norbevex.viewmodel.ToolbarState
import common.util.ConsumableValue

class OneTimeValueHandler(private val bonusFragment: BonusFragment) :
    Function1<ConsumableValue<ToolbarState>, Unit> {
    override fun invoke(oneTimeValue: ConsumableValue<ToolbarState>) {
        val state = oneTimeValue.take(false)
        if (state != null) {
            // Collapsed uses facebookPromotionCoins and Expanded uses welcomePromotionCoins. Any
            // other state, or a null result from take, shows no popup.
            if (state == ToolbarState.Collapsed) {
                bonusFragment.content.showAchievementBonusPopup(bonusFragment.content.facebookPromotionCoins)
            } else if (state == ToolbarState.Expanded) {
                bonusFragment.content.showAchievementBonusPopup(bonusFragment.content.welcomePromotionCoins)
            }
        }
    }
}
