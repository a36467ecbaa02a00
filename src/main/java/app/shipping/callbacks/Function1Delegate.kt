package app.shipping.callbacks

import common.util.ConsumableValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

/**
 * Forwards each observed value to the wrapped callback; a value of another type throws
 * ClassCastException.
 */
class Function1Delegate(
    private val action: ShippingPopupCallback
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        action(value as ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>)
    }
}
