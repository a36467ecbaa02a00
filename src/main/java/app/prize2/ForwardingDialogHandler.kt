/*
 * Exposes a PopupDialogHandler as a plain function type by forwarding every call to it.
 */
package app.prize2

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import common.util.ConsumableValue

internal class ForwardingDialogHandler(
    private val delegate: PopupDialogHandler,
) : (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) -> Unit by delegate
