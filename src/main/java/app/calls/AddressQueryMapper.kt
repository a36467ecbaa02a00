/*
 * Function object that makes one getStore call. The two tokens and the search query are fixed at
 * construction. The locale and the payment mode from CheckoutController.resolvePaymentMode() are
 * read each time it is invoked.
 */
package app.calls

import app.api.NorbevexApi
import app.norbevex.StringResources

class AddressQueryMapper(
    private val firstToken: String,
    private val searchQuery: String,
    private val secondToken: String,
    private val checkoutController: CheckoutController
) : (NorbevexApi) -> Any {
    override fun invoke(api: NorbevexApi): Any {
        return api.getStore(
            firstToken,
            searchQuery,
            secondToken,
            StringResources.locale,
            CheckoutController.resolvePaymentMode()
        )
    }
}
