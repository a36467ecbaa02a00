/*
 * Popup callback that ignores the given index and posts a Dismissed event.
 */
package com.synorio.norbevex.util.purchase.inapp

internal class OverlayDismissHandler(private val viewModel: PurchaseInvisibleOverlayViewModel) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        viewModel.handleEvent(InAppPurchaseEvent.Dismissed)
    }
}
