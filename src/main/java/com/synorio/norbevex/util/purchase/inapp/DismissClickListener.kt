/*
 * Turns an Int click callback into a dismissal event for the overlay view model. The Int value is
 * never read.
 */
package com.synorio.norbevex.util.purchase.inapp

class DismissClickListener(
    private val viewModel: PurchaseInvisibleOverlayViewModel
) : Function1<@ParameterName(name = "value") Int, Unit> {

    override fun invoke(value: Int) {
        viewModel.dispatchEvent(InAppPurchaseEvent.Dismissed)
    }
}
