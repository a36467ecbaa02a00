/*
 * Shows a popup from a one-time value holding the popup model and its callback, and does nothing
 * when take(false) returns null.
 */
package app.store

import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class PopupDialogHandler(private val fragment: NewStoreFragment) {

    operator fun invoke(dialogValue: OneTimeValue<Pair<PopupModel, (Any?) -> Unit>>) {

        dialogValue.take(false)?.let {
            val (model, callback) = it

            fragment.showPopupInternal(model, true, callback)
        }

    }

}
