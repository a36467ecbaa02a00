/*
 * Takes an index, ignores it, and sends the view model a Dismissed event.
 */
package com.synorio.norbevex.util.purchase.inapp

internal class OverlayRetryHandler(private val viewModel: PurchaseInvisibleOverlayViewModel) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        viewModel.handleEvent(InAppPurchaseEvent.Dismissed)
    }
}
