/*
 * Shows a popup delivered inside a ConsumableValue, passing the paired callback to
 * showPopupInternal. When take(false) returns null, no popup is shown.
 */
package app.store.observers

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.store.StoreContainerFragment
import common.util.ConsumableValue

class PopupResultHandler(private val fragment: StoreContainerFragment) : (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) -> Unit {
    override fun invoke(consumable: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) {
        val pair = consumable.take(false)
        if (pair != null) {
            fragment.showPopupInternal(pair.first, true, pair.second)
        }
    }
}
