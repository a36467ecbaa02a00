/*
 * Turns a Paypal result into view model calls: an error shows its message, and any other result
 * puts the view model into loading.
 */
package app.purchase

import com.synorio.norbevex.R
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import com.synorio.norbevex.ui.bluesnappurchasedetails.paypal.PaypalResult
import app.norbevex.StringResources

// Response handler for Paypal payment results.
// Handles success and error states.
internal class PaypalResultHandler(
    private val fragment: PurchaseDetailsFragment
) : (PaypalResult) -> Unit {
    override fun invoke(result: PaypalResult) {
        when (result) {
            is PaypalResult.Error -> {
                // A null error message falls back to the general coin store error string.
                fragment.viewModel.showError(result.error ?: StringResources.getString(R.string.coin_store_error_general))
            }
            else -> {
                fragment.viewModel.setLoading(true)
            }
        }
    }
}
