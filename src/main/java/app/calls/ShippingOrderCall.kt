package app.calls

import com.synorio.norbevex.api.store.ShippingOrderRequest
import app.network.NorbevexApi

/**
 * Wraps one shipping order request as a function that runs it against whichever NorbevexApi it is
 * handed.
 */
class ShippingOrderCall(private val request: ShippingOrderRequest) : (NorbevexApi) -> ApiResponse<StoreApiModel> {

    override fun invoke(api: NorbevexApi): ApiResponse<StoreApiModel> {
        return api.createShippingOrder(request)
    }
}
