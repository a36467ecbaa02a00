/*
 * Ignores the level progress it receives and asks the prize view model to start the
 * coins-and-stars animation, handing it a DismissPrizeCallback built on the same view model.
 */
package app.prizes

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.ui.cart.DismissPrizeCallback
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import com.synorio.norbevex.ui.cart.PrizeUiEvent

class PrizeClaimLevelHandler (private val viewModel: PrizeFragmentViewModel) : Function1<LevelProgressApiModel, Unit> {
  override fun invoke(p1:LevelProgressApiModel) {
    viewModel.navigateTo(PrizeUiEvent.StartCoinsStarsAnimation(DismissPrizeCallback(viewModel)))
  }

}
