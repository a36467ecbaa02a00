/*
 * Turns winner-offer dialog events into dismissal or navigation. Error and user-updated events
 * close the dialog with an error or a successful-payment result. Address and login requirements
 * navigate to delivery details or the main login screen. A created shipping order navigates onward
 * carrying its payment model. Every navigation goes through navigateCheckedDefault on the dialog.
 */
package app.renrolia

import androidx.navigation.ActionOnlyNavDirections
import app.injection.ToMainLoginFragmentAction
import app.navigation.navigateCheckedDefault
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogEvent
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogResult
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.flow.FlowCollector

class WinnersOfferEventCollector(
    private val dialog: DemoWinnersOfferDialog
) : FlowCollector<DemoWinnersOfferDialogEvent> {

    override suspend fun emit(value: DemoWinnersOfferDialogEvent) {
        when (value) {
            DemoWinnersOfferDialogEvent.OnErrorOccurred -> {
                // Each dismissal branch hands back a distinct result type, so a reader of the
                // result can tell an error close from a successful payment.
                dialog.dismissWithResult(DemoWinnersOfferDialogResult.ClosedWithError)
            }
            DemoWinnersOfferDialogEvent.OnAddressRequired -> {
                dialog.navigateCheckedDefault(
                    ActionOnlyNavDirections(R.id.to_deliveryDetailsFragment)
                )
            }
            DemoWinnersOfferDialogEvent.OnLoginRequired -> {
                dialog.navigateCheckedDefault(ToMainLoginFragmentAction(true))
            }
            DemoWinnersOfferDialogEvent.OnUserUpdated -> {
                dialog.dismissWithResult(DemoWinnersOfferDialogResult.ClosedWithSuccessfulPayment)
            }
            is DemoWinnersOfferDialogEvent.OnShippingOrderCreatedSuccessfully -> {
                // Only the event's shipping payment model carries data here. Every other argument
                // is null, false or 0, followed by the constant 24575.
                dialog.navigateCheckedDefault(
                    a1_2.V0(
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        value.shippingPaymentModel,
                        false,
                        24575
                    )
                )
            }
        }
    }
}
