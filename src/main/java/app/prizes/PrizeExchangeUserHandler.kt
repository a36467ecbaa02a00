/*
 * Builds, from a fetched user, the next step of a single-prize exchange: it commits prefs,
 * refreshes the NEW and EXCHANGED prize pages, logs the selected prize, clears the selection and
 * returns the user stats request.
 */
package app.prizes

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.model.local.getAnalytics
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import io.reactivex.Single

class PrizeExchangeUserHandler (private val viewModel: PrizeFragmentViewModel) : Function1<UserApiModel, Single<LevelProgressApiModel>> {
  override fun invoke(p1:UserApiModel) : Single<LevelProgressApiModel> {
    viewModel.appPrefs.commit();
    viewModel.refreshExchangeablePrizes(*arrayOf(PrizePage.NEW, PrizePage.EXCHANGED));
    // The same event is logged under two names
    for (s in arrayOf("user_exchange_prize_confirm", "user_exchange_prize_confirm_BRAZE_DUPLICATION_HACK")) {
      viewModel.eventHandler.logPrizeReceived(s, viewModel.selectedPrize?.getAnalytics());
    };
    val n = viewModel.eventHandler;
    // Copied to a local so the null check permits a smart cast; it must be read before the
    // selection is cleared below, or the count would be skipped.
    val m = viewModel.selectedPrize;
    if (m != null) {
      n.logEventCount(m.redeemValue, "Exchange single item in New prizes button");
    };
    viewModel.selectedPrize = null;
    return viewModel.userRepository.fetchUserStats();
  }

}
