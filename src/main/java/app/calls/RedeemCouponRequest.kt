package app.calls

import app.api.NorbevexApi
import common.util.SystemInfo

/** The store as it is with the coupon applied; the server tells there whether the coupon is valid. */
class RedeemCouponRequest(
    private val deviceId: String?,
    private val userId: String?,
    private val couponCode: String?,
    private val repository: CheckoutController,
) : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? =
        api.getStore(SystemInfo.getLanguageCode(), repository.getCountryCode(), couponCode, deviceId, CheckoutController.resolvePaymentMode())
}
