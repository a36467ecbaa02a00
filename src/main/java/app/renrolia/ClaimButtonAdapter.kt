/*
 * Claim-button callback that submits shipping tagged with the claim target, then reports the claim
 * click, in that order.
 */
package app.renrolia

import app.analytics.ClickTarget
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog

class ClaimButtonAdapter(
    private val receiver: DemoWinnersOfferDialog
) : Function0<Unit> {

    override fun invoke() {
        receiver.viewModel.submitShipping(ClickTarget.CLAIM_CTA)
        receiver.viewModel.onClaimClicked()
    }
}
