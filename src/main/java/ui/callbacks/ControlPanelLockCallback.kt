/*
 * Turns control behaviour callbacks into events on the panel's eventFlow. Each emit runs in a
 * coroutine in the panel's lifecycle scope; when that scope is null, nothing is sent.
 */
package ui.callbacks

import app.controlpanel.ControlPanelAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelAction.Camera
import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel
import controlbutton.ui.DefaultControlBehavior
import extensions.lifecycleScope
import kotlinx.coroutines.launch

class ControlPanelLockCallback(
    private val panel: BoundedControlPanel,
) : DefaultControlBehavior() {
    override fun setEnabled(enabled: Boolean) {
        // Only disabling sends StopAction; setEnabled(true) emits nothing.
        if (!enabled) {
            val event = ControlPanelAction.StopAction
            lifecycleScope(panel)?.launch {
                panel.eventFlow
                    .emit(event)
            }
        }
    }

    /** A completed press asks for the other camera (the bounded screen's Camera branch). */
    override fun stop() {
        lifecycleScope(panel)?.launch { panel.eventFlow.emit(Camera) }
    }
}
