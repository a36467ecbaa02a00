/*
 * Routes each multiple-exchange-offer dialog action to the fragment's content: OnExchange calls
 * exchangeAllPrizes, OnClose hides loading, and OnContinueFlow calls onContinueFlow.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialogAction

class ExchangeDialogActionHandler(
    private val receiver: ShippingFragment
) : (MultipleExchangeOfferDialogAction) -> Unit {
    override fun invoke(action: MultipleExchangeOfferDialogAction) {
        val fragment = receiver
        // Any other action falls into the empty else branch and is ignored, so a new action needs
        // its own branch here.
        when (action) {
            MultipleExchangeOfferDialogAction.OnExchange -> {
                fragment.content.exchangeAllPrizes()
            }
            MultipleExchangeOfferDialogAction.OnClose -> fragment.content.hideLoading()
            MultipleExchangeOfferDialogAction.OnContinueFlow -> fragment.content.onContinueFlow()
            else -> {}
        }
    }
}
