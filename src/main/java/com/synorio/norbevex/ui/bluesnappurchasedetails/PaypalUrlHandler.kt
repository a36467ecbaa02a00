/*
 * When invoked with a PayPal model, asks the view model to navigate to a web view that opens the
 * model's URL.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import com.synorio.norbevex.model.api.store.PaypalUrlModel

class PaypalUrlHandler(
    private val viewModel: PurchaseDetailsViewModel
) : (PaypalUrlModel) -> Unit {
    override fun invoke(paypal: PaypalUrlModel) {
        viewModel.emit(
            viewModel.pendingActions,
            PurchaseDetailsAction.NavigateToWebview(
                paypal.url
            )
        )
    }
}
