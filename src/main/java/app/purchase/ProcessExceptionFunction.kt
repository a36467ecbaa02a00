package app.purchase

import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel

// Exception handler function for payment processing errors.
// Delegates to the view model's processException.
internal class ProcessExceptionFunction(
    private val model: PurchaseDetailsViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Every throwable, of any kind, goes straight to the view model with no filtering.
        model.processException(e)
    }
}
