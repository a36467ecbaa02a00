/*
 * Discards the incoming bonus model and returns whatever the view model's bonus repository call
 * fetchFreeRoundBonus yields, typed loosely as Any?.
 */
package bottombar

import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarViewModel

class FreeRoundBonusFunction(
    val viewModel: BottomBarViewModel
) : (FreeRoundBonusApiModel) -> Any? {
    override fun invoke(it: FreeRoundBonusApiModel) = viewModel.bonusRepository.fetchFreeRoundBonus()
}
