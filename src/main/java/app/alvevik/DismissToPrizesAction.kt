/*
 * Wraps the free-play won dialog in a function object that navigates to the prizes container when
 * invoked.
 */
package app.alvevik

import app.debug.fragment.navigateCheckedDefault
import com.synorio.norbevex.util.dialogs.won.freeplay.AlveVikWithFreePlayDialog

class DismissToPrizesAction(private val dialog: AlveVikWithFreePlayDialog) : () -> Unit {
  override fun invoke() {
    val dialog = this.dialog
    // The default constructor leaves fromClaim false.
    val action = AlveVikToPrizesContainerArgs()
    dialog.navigateCheckedDefault(action)
  }
}
