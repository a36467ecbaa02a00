package app.event

import app.calls.CheckoutController

/** A step of the store repository chosen by kind: 6 loads the subscription items (default and country offers). */
class StoreLoadStep(private val owner: CheckoutController, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> owner.loadSubscriptionItems()
        else -> throw IllegalArgumentException("Unknown store step $kind")
    }
}
