package bonus2

import common.util.ConsumableValue
import app.state.DialogEvent
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class PopupDialogHandler(val bonusFragment: BonusFragment) : Function1<ConsumableValue<Pair<PopupModel?, Function1<DialogEvent, Unit>?>?>, Unit> {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel?, Function1<DialogEvent, Unit>?>?>) {
        // When not resumed the value is left untaken, so a later call can still show it.
        if (bonusFragment.resumed) {
            val pair = dialogValue.take(false)
            if (pair != null) {
                bonusFragment.showPopupInternal(pair.first, true, pair.second)
            }
        }
    }
}
