package com.synorio.norbevex.ui.shipping

/**
 * Runs when the coins animation after an exchange of every prize has finished: the exchange is
 * complete, which may ask for a review before the screen closes.
 */
class RetryCallback(private val model: ShippingViewModel) : () -> Unit {
    override fun invoke() {
        model.sendEvent(ShippingNavigation.ExchangeCompleted)
    }
}
