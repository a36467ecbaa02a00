package app.calls

import app.api.NorbevexApi

/** The store's items for a language and country, with the coupon when there is one. */
class StoreRefreshCall(
    private val language: String,
    private val country: String?,
    private val couponId: String?,
    private val owner: CheckoutController,
) : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? =
        api.getStore(language, country, couponId, null, CheckoutController.resolvePaymentMode())
}
