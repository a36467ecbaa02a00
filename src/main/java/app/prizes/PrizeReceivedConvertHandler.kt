/*
 * Opens the prize dialog for a received prize: the incoming BasicPrizeModel is combined with the
 * received prize's type, claimedAt, updated and created values through a1_2.toPrizeInfo, and the
 * result goes into ShowPrizeDialog.
 */
package app.prizes

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import com.synorio.norbevex.ui.cart.PrizeUiEvent
import com.google.android.play.core.assetpacks.a1_2

class PrizeReceivedConvertHandler (private val viewModel: PrizeFragmentViewModel, private val receivedPrize: ReceivedPrizeModel) : Function1<BasicPrizeModel, Unit> {
  override fun invoke(p1:BasicPrizeModel) {
    viewModel.navigateTo(PrizeUiEvent.ShowPrizeDialog(a1_2.toPrizeInfo(p1, receivedPrize.type, receivedPrize.claimedAt, receivedPrize.updated, receivedPrize.created)))
  }

}
