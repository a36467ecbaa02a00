/*
 * Function object that calls getStoreItem for one user prize. It passes the prize id and store id
 * it was built with, and at call time adds the system language code, the controller's country
 * code, the string locale and the resolved payment mode.
 */
package app.calls

import app.api.NorbevexApi
import app.norbevex.StringResources
import common.util.SystemInfo

class PrizeQueryMapper(
    private val userPrizeId: String,
    private val checkoutController: CheckoutController,
    private val storeId: String
) :
    (NorbevexApi) -> Any {
    override fun invoke(api: NorbevexApi): Any =
        api.getStoreItem(
            userPrizeId,
            SystemInfo.getLanguageCode(),
            checkoutController.getCountryCode(),
            storeId,
            StringResources.locale,
            CheckoutController.resolvePaymentMode()
        )
}
