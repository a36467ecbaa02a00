/*
 * On any error, logs a coupon-failure social event with the coupon code (empty when null) and the
 * invalid-coupon text.
 */
package app.calls

import app.norbevex.StringResources

class CouponFailureLogger(private val checkoutHost: CheckoutController, private val couponCode: String?) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        checkoutHost.eventHandler.logSocial("exp_coupon_code_fail", "", couponCode.orEmpty(), "", StringResources.getString("checkout_coupon_ivalid"))
    }
}
