/*
 * Returns to the lobby by popping the back stack down to lobbyFragment while keeping that
 * destination. Nothing happens when findNavControllerSafely yields no controller.
 */
package alvevik

import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.won.keys.AlveVikKeysDialog
import app.debug.fragment.findNavControllerSafely

class AlveVikKeysLobbyAction(private val dialog: AlveVikKeysDialog) : () -> Unit {
    override fun invoke() {
        dialog.findNavControllerSafely(false)?.run {
            popBackStack(R.id.lobbyFragment, false)
        }
    }
}
