/*
 * Rx Action that, when run, stores the held received-prize list under one prize page through the
 * view model, using the list's contents at run time.
 */
package app.prizes

import io.reactivex.functions.Action
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

class PrizePageUpdateTask(private val prizePage : PrizePage, private val viewModel : PrizeFragmentViewModel , private val updatingList : MutableList<ReceivedPrizeModel>) : Action {
  override fun run() {
    viewModel.storePrizes(prizePage, updatingList);
  }

}
