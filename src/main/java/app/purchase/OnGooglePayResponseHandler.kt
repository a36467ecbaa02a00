/*
 * Callback that receives an optional Google Pay order response and only ends the view model's
 * processing; the response itself is ignored.
 */
package app.purchase

import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayResponse
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel

class OnGooglePayResponseHandler(private val viewModel: PurchaseDetailsViewModel) : (
    CreateOrderWithGPayResponse?,
) -> Unit {
    override fun invoke(createOrder: CreateOrderWithGPayResponse?) {
        viewModel.stopProcessing()
    }
}
