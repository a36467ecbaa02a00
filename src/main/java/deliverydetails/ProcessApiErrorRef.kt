package deliverydetails

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel

/**
 * Adapts the model's API error handling into a one-argument function, so callers can pass it
 * anywhere an (ApiError) -> Unit is expected.
 */
class ProcessApiErrorRef(private val model: DeliveryDetailsViewModel) : (ApiError) -> Unit {
    /**
     * Only the ApiError is forwarded, so handleApiError's second, function-typed parameter keeps
     * its default.
     */
    override fun invoke(p1: ApiError) {
        model.handleApiError(p1)
    }
}
