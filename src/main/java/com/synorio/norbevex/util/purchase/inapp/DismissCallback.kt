/*
 * Turns an Int callback into a dismissal event for the overlay view model. The Int value is
 * ignored.
 */
package com.synorio.norbevex.util.purchase.inapp

class DismissCallback(
    private val viewModel: PurchaseInvisibleOverlayViewModel
) : Function1<@ParameterName(name = "value") Int, Unit> {

    override fun invoke(value: Int) {
        viewModel.dispatchEvent(InAppPurchaseEvent.Dismissed)
    }
}
