/*
 * Shows a popup from a consumable value that holds a PopupModel and its callback; if the taken
 * value is null, it returns without showing anything.
 */
package app.prizes

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.cart.PrizesContainerFragment
import common.util.ConsumableValue

class PrizesContainerPopupHandler(private val fragment: PrizesContainerFragment) : (ConsumableValue<Any?>) -> Unit {
    override fun invoke(dialogValue: ConsumableValue<Any?>) {
        val (data, callback) = (dialogValue.take(false) as Pair<PopupModel, (Any?) -> Unit>?)
            ?: return
        fragment.showPopupInternal(data, true, callback)
    }
}
