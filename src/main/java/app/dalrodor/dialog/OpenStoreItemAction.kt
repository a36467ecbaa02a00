/*
 * Click action that opens the store offer for a model. It resolves the store item through the view
 * model and does nothing if there is none. Otherwise it passes the item, the purchase id, the
 * navigation trigger and the login state to the dialog's controller, if one is set.
 */
package app.dalrodor.dialog

import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog

class OpenStoreItemAction(
    private val dialog: TimeLimitedPersonalOfferDialog,
    private val model: TimeLimitedPersonalOfferModel
) : (() -> Unit) {
    override fun invoke() {
        val args = dialog.args
        val storeItem = dialog.viewModel.getStoreItem(model) ?: return
        dialog.storeItemOfferController?.showTimeLimitedOffer(
            storeItem,
            model.purchaseId,
            args.trigger,
            dialog.viewModel.isUserLoggedIn()
        )
    }
}
