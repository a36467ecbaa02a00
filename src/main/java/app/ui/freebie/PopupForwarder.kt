/*
 * Forwards each consumable popup value unchanged to the wrapped PopupDialogShower, which decides
 * whether anything is shown.
 */
package app.ui.freebie

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import common.util.ConsumableValue

class PopupForwarder(private val handler: PopupDialogShower) :
    (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) -> Unit {
    override fun invoke(p1: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) {
        handler(p1)
    }
}
