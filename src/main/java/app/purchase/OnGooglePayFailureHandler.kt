package app.purchase

import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayResponse
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel

/**
 * Completion callback of a Google Pay order; the result and the error are ignored.
 */
class OnGooglePayFailureHandler(private val viewModel: PurchaseDetailsViewModel) : (
    CreateOrderWithGPayResponse?,
    Throwable?,
) -> Unit {
    /**
     * Both arguments may be null and neither is read. Every completion, whether success or
     * failure, finishes the payment.
     */
    override fun invoke(
        createOrder: CreateOrderWithGPayResponse?,
        throwable: Throwable?,
    ) {
        viewModel.stopProcessing()
    }
}
