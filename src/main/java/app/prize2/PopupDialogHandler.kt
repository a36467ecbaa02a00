/*
 * Shows a popup on the video fragment from a consumable popup value. When take(false) returns a
 * pair, its popup model and result callback go to showPopupInternal; a null result shows nothing.
 */
package app.prize2

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment
import common.util.ConsumableValue

internal class PopupDialogHandler(
    private val fragment: NorbevexVideoFragment,
) : (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) -> Unit {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) {
        dialogValue
            .take(false)
            ?.run { fragment.showPopupInternal(first, true, second) }
    }
}
