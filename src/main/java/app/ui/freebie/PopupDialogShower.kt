/*
 * Shows a popup from a consumable value. If take(false) yields a pair, the fragment shows its
 * popup model with true and the pair's callback. A null result shows nothing.
 */
package app.ui.freebie

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import common.util.ConsumableValue

class PopupDialogShower(private val fragment: FreebieFragment) :
    (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) -> Unit {
    override fun invoke(popupDialog: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) {
        popupDialog.take(false)?.let { popup ->
            fragment.showPopupInternal(popup.first, true, popup.second)
        }
    }
}
