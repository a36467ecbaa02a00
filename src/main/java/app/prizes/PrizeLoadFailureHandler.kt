/*
 * Handles the end of a prize load by ignoring both the result and the error and calling
 * hideNoConnection on the view model.
 */
package app.prizes

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

class PrizeLoadFailureHandler (private val viewModel: PrizeFragmentViewModel) : (ExchangeablePrizesInfoApiModel?, Throwable?) -> Unit {
  override fun invoke(p1:ExchangeablePrizesInfoApiModel?, p2:Throwable?)  {
    viewModel.hideNoConnection();
  }

}
