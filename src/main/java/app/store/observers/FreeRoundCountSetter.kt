/*
 * Wraps a fragment as a one-argument function that converts its input to an Int and passes it to
 * that fragment's setFreeRoundCount.
 */
package app.store.observers

import com.synorio.norbevex.ui.store.StoreContainerFragment
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to StoreContainerFragment.setFreeRoundCount
class FreeRoundCountSetter(
    fragment: StoreContainerFragment
) : FunctionReferenceImpl(
    1,
    fragment,
    StoreContainerFragment::class.java,
    "setFreeRoundCount",
    "setFreeRoundCount(I)V",
    0
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?) {
        // A non-Number input throws ClassCastException, and toInt truncates, so 3.7 becomes 3.
        val freeRounds = (p1 as Number).toInt()
        (receiver as StoreContainerFragment).setFreeRoundCount(freeRounds)
    }
}
