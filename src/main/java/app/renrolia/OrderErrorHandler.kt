/*
 * Used by tryCreateOrder when submitting an order fails: turns any throwable into the generic
 * error event, ignoring its type.
 */
package app.renrolia

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogEvent

class OrderErrorHandler(
    private val vm: DemoRenroLiaDialogViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        vm.sendEvent(DemoWinnersOfferDialogEvent.OnErrorOccurred)
    }

}
