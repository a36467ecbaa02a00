package app.purchase

import app.errors.ApiError
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel

/**
 * Passes the error message to the view model, then finishes the payment flow.
 */
class OnErrorMessageHandler(private val viewModel: PurchaseDetailsViewModel) : (
    ApiError,
) -> Unit {
    override fun invoke(it: ApiError) {
        // The error is shown before the flow finishes, so the message is set while the payment is
        // still active.
        viewModel.showError(it.message)
        viewModel.stopProcessing()
    }
}
