package app.calls

import com.synorio.norbevex.api.store.ShippingOrderRequest
import app.network.NorbevexApi

/**
 * Wraps one shipping order request as a function that runs it against whichever NorbevexApi it is
 * handed.
 */
class ShippingOrderCall(private val request: ShippingOrderRequest?) : (NorbevexApi) -> Any? {

    override fun invoke(api: NorbevexApi): Any? {
        return api.requestShipping(checkNotNull(request) { "No shipping order to send" })
    }
}
