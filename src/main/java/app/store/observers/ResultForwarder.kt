/*
 * Casts an untyped value to the consumable popup pair for PopupResultHandler; a value that is not
 * a ConsumableValue throws ClassCastException.
 */
package app.store.observers

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import common.util.ConsumableValue

class ResultForwarder(private val delegate: PopupResultHandler) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        delegate.invoke(value as ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>)
    }
}
