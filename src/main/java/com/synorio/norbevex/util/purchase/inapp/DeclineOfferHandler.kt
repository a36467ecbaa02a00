/*
 * Declining the welcome offer: a no-argument callback posting PurchaseEnded with both flags false.
 */
package com.synorio.norbevex.util.purchase.inapp

internal class DeclineOfferHandler(private val viewModel: PurchaseInvisibleOverlayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(InAppPurchaseEvent.PurchaseEnded(false, viewModel.createWelcomeOfferModel(false)))
    }
}
