/*
 * Refresh callback that calls the dialog's handlePlayClick, so it behaves the same as the dismiss
 * action.
 */
package alvevik

import com.synorio.norbevex.util.dialogs.won.keys.AlveVikKeysDialog

class AlveVikKeysRefreshAction(private val dialog: AlveVikKeysDialog) : () -> Unit {
    override fun invoke() {
        AlveVikKeysDialog.handlePlayClick(dialog)

    }
}
