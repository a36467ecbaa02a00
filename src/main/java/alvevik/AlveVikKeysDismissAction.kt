/*
 * Dismiss callback that forwards to the dialog's shared handlePlayClick, the same handler the
 * refresh action uses.
 */
package alvevik

import com.synorio.norbevex.util.dialogs.won.keys.AlveVikKeysDialog

class AlveVikKeysDismissAction(private val dialog: AlveVikKeysDialog) : () -> Unit {
    override fun invoke() = AlveVikKeysDialog.handlePlayClick(dialog)
}
