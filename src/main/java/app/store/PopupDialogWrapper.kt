package app.store

import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class PopupDialogWrapper(private val delegate: PopupDialogHandler) {

    /**
     * Forwards the one-time value; the popup appears only if it is still untaken.
     */
    operator fun invoke(dialogValue: OneTimeValue<Pair<PopupModel, (Any?) -> Unit>>) {
        delegate.invoke(dialogValue)
    }

}
