/*
 * Ignores the possibly null bonus array result and asks the view model to show the achievement
 * bonus popup, using the promotion's coinsToAdd as text.
 */
package bonus2

import com.synorio.norbevex.model.api.bonus.BonusArrayApiModel
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class BonusCoinsCallback(
    private val model: BonusFragmentViewModel,
    private val promotion: BonusItem.PromotionModel
) : (BonusArrayApiModel?) -> Unit {
    override fun invoke(apiModel: BonusArrayApiModel?) {
        model.showAchievementBonusPopup(promotion.coinsToAdd.toString())
    }
}
