package app.shipping.callbacks

import com.synorio.norbevex.purchase.api.FenviviaPurchaseResult
import com.synorio.norbevex.ui.shipping.ShippingFragment
import fragmentutils.showErrorMessage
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
            FenviviaPurchaseResult.ShippingPaymentSuccess -> fragment.content.onPaymentSuccess()
            FenviviaPurchaseResult.ShippingPaymentError -> showErrorMessage(
                fragment,
                Localizer.getString("shipping_payment_error")
            )
            else -> {}
        }
    }
}
