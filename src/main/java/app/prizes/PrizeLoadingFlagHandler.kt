package app.prizes

import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import com.synorio.norbevex.ui.cart.PrizeUiEvent

class PrizeLoadingFlagHandler (private val viewModel: PrizeFragmentViewModel) : Function1<Boolean, Unit> {
  override fun invoke(p1:Boolean) {
    // On true, marks the key prize claim's first-time dialog as shown before showing it; false does nothing.
    if (p1){viewModel.appPrefs.flushPending(); viewModel.navigateTo(PrizeUiEvent.ShowMultipleExchangeCelebration)};
  }

}
