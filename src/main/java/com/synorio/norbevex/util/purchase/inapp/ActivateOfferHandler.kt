/*
 * Accepting the welcome offer: a no-argument callback posting PurchaseEnded with both flags true.
 */
package com.synorio.norbevex.util.purchase.inapp

internal class ActivateOfferHandler(private val viewModel: PurchaseInvisibleOverlayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(InAppPurchaseEvent.PurchaseEnded(true, viewModel.createWelcomeOfferModel(true)))
    }
}
