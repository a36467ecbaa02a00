/*
 * Handles the demo winners offer dialog's result. Each close without a successful payment only
 * resets the view model's flow. A successful payment also resets it and then shows the delivery
 * popup by key.
 */
package app.lobby

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogResult
import com.synorio.norbevex.ui.lobby.LobbyFragment

class DemoWinnersOfferResultHandler(private val fragment: LobbyFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any value that is not a DemoWinnersOfferDialogResult throws ClassCastException here.
        val result = p1 as DemoWinnersOfferDialogResult
        when (result) {
            DemoWinnersOfferDialogResult.ClosedWithError,
            DemoWinnersOfferDialogResult.ClosedWithErrorPayment,
            DemoWinnersOfferDialogResult.ClosedWithoutPurchase -> {
                fragment.viewModel.resetFlow()
            }

            DemoWinnersOfferDialogResult.ClosedWithSuccessfulPayment -> {
                fragment.viewModel.resetFlow()
                fragment.viewModel.showPopupByKey("Delivery_on_the_way_popup")
            }

            else -> {}
        }
    }
}
