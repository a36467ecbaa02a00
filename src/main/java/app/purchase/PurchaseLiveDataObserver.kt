package app.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.bluesnappurchasedetails.PaymentMethod
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import scopes.CoroutineScopes

// Suspending function that observes the selected payment method.
// Updates the checked state of the payment method options when selection changes.
internal class PurchaseLiveDataObserver(
    private val fragment: PurchaseDetailsFragment
) {
    suspend fun observe() {
        // Collection runs only while the view is at least started, stops below that state, and
        // restarts from the current selection.
        CoroutineScopes.viewLifecycle(fragment).repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.selectedPaymentMethod.collect { selection ->
                fragment.binding?.let { binding ->
                    binding.googlePayButton.isChecked = selection == PaymentMethod.GOOGLE_PAY
                    // Exactly one option is checked per selection; a value matching none of the
                    // three clears them all.
                    binding.cardButton.isChecked = selection == PaymentMethod.CARD
                    binding.paypalButton.isChecked = selection == PaymentMethod.PAYPAL
                }
            }
        }
    }
}
