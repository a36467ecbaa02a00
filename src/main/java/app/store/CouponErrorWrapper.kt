package app.store

import com.synorio.norbevex.core_common.utils.OneTimeValue

class CouponErrorWrapper(private val delegate: HandleCouponErrorReference) : (Any?) -> Unit {

    /** Observer entry point: the observed value is this wrapper's type; anything else throws ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        invoke(value as OneTimeValue<String>)
    }


    /**
     * Forwards unchanged; nothing shows without an adapter or coupon holder.
     */
    operator fun invoke(dialogValue: OneTimeValue<String>) {
        delegate.invoke(dialogValue)
    }

}
