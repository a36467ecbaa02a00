/*
 * Hides the machine view's first frame, then sets the control panel's enabled state from the skins
 * repository's unlock flag.
 */
package app.machine.ui

import android.view.View
import app.ui.binding2.MachineScreenBinding2
import com.synorio.norbevex.util.view.game.MachineView

class ShowSkinsGalleryAction(
    private val view: MachineView,
    private val binding: MachineScreenBinding2
): () -> Unit {

    override fun invoke() {
        view.binding.firstFrame.visibility = View.GONE
        binding.controlPanel.setEnabledState(view.skinsRepository.isUnlocked())
        // This runs after the read, so the panel shows the unlock state from before this call.
        view.skinsRepository.setUnlocked(true)
    }
}
