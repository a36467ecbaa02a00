/*
 * Wraps the free-play won dialog in a function object that returns to the lobby when invoked.
 */
package app.alvevik

import app.debug.fragment.findNavControllerSafely
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.won.freeplay.AlveVikWithFreePlayDialog

class NavigateToLobbyAction(private val dialog: AlveVikWithFreePlayDialog) : () -> Unit {
  override fun invoke() {
    val dialog = this.dialog
    val controller = dialog.findNavControllerSafely(false)
    // Pops back to lobbyFragment and keeps it, since inclusive is false; with no controller found,
    // nothing happens.
    controller?.popBackStack(R.id.lobbyFragment, false)
  }
}
