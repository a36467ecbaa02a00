package app.store

import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class PopupDialogWrapper(private val delegate: PopupDialogHandler) : (Any?) -> Unit {

    /** Observer entry point: the observed value is this wrapper's type; anything else throws ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        invoke(value as OneTimeValue<Pair<PopupModel, (Any?) -> Unit>>)
    }


    /**
     * Forwards the one-time value; the popup appears only if it is still untaken.
     */
    operator fun invoke(dialogValue: OneTimeValue<Pair<PopupModel, (Any?) -> Unit>>) {
        delegate.invoke(dialogValue)
    }

}
