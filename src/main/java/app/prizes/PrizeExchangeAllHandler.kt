/*
 * Handles an exchange-all result: it clears the selected user prizes, starts a user refetch whose
 * user feeds LoadPrizePagesOnUser, then logs the redeemed coin sum and queues the summary dialog
 * and the coins animation.
 */
package app.prizes

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.cart.DismissPrizeCallback
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import com.synorio.norbevex.ui.cart.PrizeUiEvent
import com.google.android.play.core.assetpacks.a1_2
import app.rx.util.subscribeSingleWithError
import io.reactivex.android.schedulers.AndroidSchedulers as Schedulers

class PrizeExchangeAllHandler (private val viewModel: PrizeFragmentViewModel) : Function1<ExchangeablePrizesInfoApiModel, Unit> {
  override fun invoke(p1:ExchangeablePrizesInfoApiModel) {
    viewModel.prizeRepository.clearSelectedUserPrizes();
    // The chain is observed on the Android main thread, with success going to
    // NoOpLevelProgressHandler and errors to PrizeApiErrorHandler; the steps below run right after
    // subscribing, not after the fetch ends.
    a1_2.addDisposable(viewModel.userRepository.fetchUser().flatMap(LoadPrizePagesOnUser(viewModel)).observeOn(Schedulers.mainThread()).subscribeSingleWithError(NoOpLevelProgressHandler, PrizeApiErrorHandler(viewModel)), viewModel.disposables);
    val coins = p1.redeemCoinsSum;
    viewModel.eventHandler.logEventCount(coins, "Exchange All in New prizes banner");
    viewModel.navigateTo(PrizeUiEvent.ShowAllPrizesExchangedDialog(coins));
    viewModel.navigateTo(PrizeUiEvent.StartCoinsStarsAnimation(DismissPrizeCallback(viewModel)));
  }

}
