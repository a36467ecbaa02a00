/*
 * Control behavior for the skin view: it plays start and end sounds on start and stop, and when
 * disabled it launches a SendEventCoroutine carrying StopAction in the view's lifecycle scope.
 */
package app.bradera

import app.controlpanel.ControlPanelAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView
import controlbutton.ui.DefaultControlBehavior
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

class SparkDelayController(private val view: MachineControlSkinView) : DefaultControlBehavior() {

    /**
     * Overrides DefaultControlBehavior's timing values with 5000 and 1000.
     */
    override val repeatDelay = 5000L
    override val duration = 1000L

    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            // Skipped when the view has no lifecycle scope.
            CoroutineScopes.findLifecycleScope(view)?.launch {
                SendEventCoroutine(view, ControlPanelAction.StopAction).invoke(this)
            }
        }
    }

    override fun start() {
        view.soundManager.playStartSound()
    }

    override fun stop() {
        view.soundManager.playEndSound()
    }
}
