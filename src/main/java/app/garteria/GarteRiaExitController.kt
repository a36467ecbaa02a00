/*
 * Control behavior for the machine view's exit. start cancels the key button pulse that
 * AnimateKeyButtonFunction stored, and disabling runs an alpha animation on the binding's
 * container, then sets the machine view to GONE after 330L.
 */
package app.garteria

import app.ui.util.ScheduledAnimator
import animations.animateAlphaFixed
import android.view.View
import app.util.findLifecycleScope
import app.ui.binding2.GarteRiaBinding3
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaMachineView
import controlbutton.ui.DefaultControlBehavior
import kotlinx.coroutines.launch

/**
 * Stops the key button pulse and plays the machine hide sequence once disabled.
 */
internal class GarteRiaExitController(
    private val binding: GarteRiaBinding3,
    private val machineView: GarteRiaMachineView
) : DefaultControlBehavior() {

    override fun start() {
        machineView.pulseAnimator?.cancel()
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabling does nothing; each disable builds a fresh ScheduledAnimator for the hide
        // sequence.
        if (enabled) return
        val machineHide = ScheduledAnimator()
        binding.container.animateAlphaFixed(330L)
            .also { machineHide.add(it) }
        machineHide.scheduleRunnables(
            330L,
            { machineView.visibility = View.GONE }
        )
        // When the view has no lifecycle scope, the hide sequence never starts.
        machineView.findLifecycleScope()?.launch {
            machineHide.start()
        }
    }
}
