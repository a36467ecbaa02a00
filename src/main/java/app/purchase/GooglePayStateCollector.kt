package app.purchase

import app.result.Outcome
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel

/**
 * Collects the Google Pay status flow of the view model.
 */
class GooglePayStateCollector(
    private val viewModel: PurchaseDetailsViewModel,
) {
    /**
     * Create a flow collector using the provided [viewModel] and start collecting.
     */
    suspend fun collect() {
        // collect suspends until the status flow completes, or until the calling coroutine is
        // cancelled.
        viewModel.googlePayRepository.statusFlow().collect(PaymentMethodCollector<Outcome>(viewModel))
    }
}
