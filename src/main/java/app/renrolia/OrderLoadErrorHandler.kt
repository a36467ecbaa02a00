/*
 * Maps any throwable to the same generic error event as OrderErrorHandler, dropping the error's
 * type and message.
 */
package app.renrolia

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogEvent

class OrderLoadErrorHandler(
    private val vm: DemoRenroLiaDialogViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        vm.sendEvent(DemoWinnersOfferDialogEvent.OnErrorOccurred)
    }
}
