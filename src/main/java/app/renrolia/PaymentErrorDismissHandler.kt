/*
 * Passed by PurchaseResultHandler as the popup callback; closes the dialog with the failed-payment
 * result, ignoring its integer argument.
 */
package app.renrolia

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogResult

class PaymentErrorDismissHandler(
    private val dialog: DemoWinnersOfferDialog
) : (Int) -> Unit {
    override fun invoke(n: Int) {
        dialog.let {
            it.dismissWithResult(DemoWinnersOfferDialogResult.ClosedWithErrorPayment)
        }
    }
}
