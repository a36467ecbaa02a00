/*
 * Handles a tap on the control panel's makeover button. If the skins feature is unlocked and no
 * game is active, it sends OpenMakeover to the panel. Otherwise it plays the tooltip sound and
 * replays the makeover tooltip animation.
 */
package app.controlpanel

import android.view.View
import app.binding.machine.MachinePanelBinding
import app.ui.util.ViewAnimations
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel

class ControlPanelSkinsAction(
    private val controlPanel: RegularControlPanel,
    private val host: MachinePanelBinding
) : () -> Unit{
    override fun invoke() {
        val unlocked = !(host.makeoverButton.skinsFeature.isLocked())
        if (unlocked && (!host.makeoverButton.gameState.isActive)) {
            controlPanel.sendEvent(ControlPanelEvent.OpenMakeover)
            return
        }
        controlPanel.soundManager.playTooltipSound()
        val it = host.makeoverTooltip
        val animatorSet = it.animatorSet.apply {

            // Stops any sequence left running from an earlier tap before the shared set is rebuilt
            // and started again.
            cancel()

            // Show the tooltip, keep it for 3 seconds, then hide it
            play(ViewAnimations.fadeOutScale(it, 300))
                .after(3000L)
                .after(ViewAnimations.fadeInScale(it, 300))
        }
        // The tooltip is made visible before the set starts, so the fade-in can be seen.
        it.visibility = View.VISIBLE
        animatorSet.start()
    }
}
