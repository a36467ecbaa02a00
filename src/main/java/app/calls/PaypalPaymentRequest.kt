/*
 * A function object holding a PayPal request model; invoking it with the API starts order creation
 * and returns that call's Single.
 */
package app.calls

import com.synorio.norbevex.model.api.store.PaypalRequestModel
import app.api.NorbevexApi
import io.reactivex.Single as PublisherFlow

class PaypalPaymentRequest(private val requestModel: PaypalRequestModel) : (NorbevexApi) -> PublisherFlow<*> {
    override fun invoke(api: NorbevexApi): PublisherFlow<*> {
        return api.createPaypalOrder(requestModel)
    }
}
