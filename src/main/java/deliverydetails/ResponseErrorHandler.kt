/*
 * Ignores both the response and the error and only hides the no-connection state, so it suits a
 * callback run on either outcome.
 */
package deliverydetails

import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import com.synorio.norbevex.ui.deliverydetails.models.DetailedApiModelListResponse

class ResponseErrorHandler(
    private val viewModel: DeliveryDetailsViewModel
) : Function2<DetailedApiModelListResponse?, Throwable?, Unit> {

    override fun invoke(
        addressesResponse: DetailedApiModelListResponse?,
        error: Throwable?
    ) = viewModel.hideNoConnection()
}
