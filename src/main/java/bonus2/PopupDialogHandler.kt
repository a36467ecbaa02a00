/*
 * Shows a popup with its callback, taken from a consumable value, but only while the fragment is
 * resumed. A null pair from take shows nothing.
 */
package bonus2

import common.util.ConsumableValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class PopupDialogHandler(val bonusFragment: BonusFragment) : Function1<ConsumableValue<Pair<PopupModel, (Int) -> Unit>>, Unit> {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) {
        if (bonusFragment.resumed) {
            val pair = dialogValue.take(false)
            if (pair != null) {
                bonusFragment.showPopupInternal(pair.first, true, pair.second)
            }
        }
    }
}
