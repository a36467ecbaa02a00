package app.purchase

import app.result.Outcome
import com.synorio.norbevex.ui.bluesnappurchasedetails.PaymentMethod
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the Google Pay status and updates the selected payment method accordingly.
 */
class PaymentMethodCollector<T>(
    private val viewModel: PurchaseDetailsViewModel,
) : FlowCollector<Outcome> {
    /**
     * Each emitted status refreshes the pending flag, then picks the selected payment method
     * again.
     */
    override suspend fun emit(value: Outcome) {
        viewModel.updateValue(viewModel.isGooglePayEnabled, value == Outcome.Pending)

        // A method is chosen only when a code equals the last used method; with no match, the fallback
        // below applies.
        val settings = viewModel.paymentPrefs
        // Attempt to find the payment method from the code.
        val paymentMethod = PaymentMethod.values().find { it.code == settings.lastUsedPaymentMethod }

        // Without a stored method, fall back to Google Pay when enabled, then PayPal, then card.
        viewModel.updateValue(
            viewModel.selectedPaymentMethod,
            paymentMethod
                ?: if (viewModel.isGooglePayEnabled.value) {
                    PaymentMethod.GOOGLE_PAY
                } else {
                    if (settings.isPaypalAllowed) PaymentMethod.PAYPAL else PaymentMethod.CARD
                },
        )
    }
}
