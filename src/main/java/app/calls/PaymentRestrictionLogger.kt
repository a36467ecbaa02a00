/*
 * The callback for a payment-permission check: when the result is not allowed, it logs a
 * restricted-payment store event, and otherwise does nothing.
 */
package app.calls

import com.synorio.norbevex.model.api.store.AllowedModel

class PaymentRestrictionLogger(private val checkoutHost: CheckoutController) : (AllowedModel) -> Unit {
    override fun invoke(p1: AllowedModel) {
        if (!p1.allowed) {
            checkoutHost.eventHandler.logStoreItemClick("exp_restricted_payment", null)
        }
    }
}
