/*
 * Sets the ship-now button's enabled state from each collected value after casting the value to
 * Boolean; the safe calls skip the update once the binding is null.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonEnabledCollector<T>(private val fragment: ShippingFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isEnabled = value as Boolean
        fragment.binding?.shipNowButton?.setEnabled(isEnabled)
    }
}
