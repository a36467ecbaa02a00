/*
 * On payment success, the fragment's content reloads the user and shows delivery. On payment
 * error, the fragment shows an error popup with the localized shipping_payment_error text, passing
 * the same key as the second argument. Every other result is ignored.
 */
package app.shipping.callbacks

import com.synorio.norbevex.purchase.api.FenviviaPurchaseResult
import com.synorio.norbevex.ui.shipping.ShippingFragment
import app.norbevex.createErrorPopup
import localization.Localization as Localizer

/**
 * Maps Fenvivia shipping payment results to success handling or a localized error message.
 */
class ShippingPaymentResultHandler(
    private val receiver: ShippingFragment
) : (FenviviaPurchaseResult) -> Unit {
    override fun invoke(result: FenviviaPurchaseResult) {
        val fragment = receiver
        when (result) {
            FenviviaPurchaseResult.ShippingPaymentSuccess -> fragment.content.loadUserAndShowDelivery()
            FenviviaPurchaseResult.ShippingPaymentError -> fragment.showPopup(
                createErrorPopup(Localizer.getString("shipping_payment_error"), "shipping_payment_error")
            )
            else -> {}
        }
    }
}
