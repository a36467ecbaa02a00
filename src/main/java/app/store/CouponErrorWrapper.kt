package app.store

import com.synorio.norbevex.core_common.utils.OneTimeValue

class CouponErrorWrapper(private val delegate: HandleCouponErrorReference) {

    /**
     * Forwards unchanged; nothing shows without an adapter or coupon holder.
     */
    operator fun invoke(dialogValue: OneTimeValue<String>) {
        delegate.invoke(dialogValue)
    }

}
