package app.calls

import app.api.NorbevexApi
import common.util.SystemInfo

/** The store's items for the device's language and the default country, with no coupon. */
object StoreContentCall : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? =
        api.getStore(SystemInfo.getLanguageCode(), null, null, null, CheckoutController.resolvePaymentMode())
}
