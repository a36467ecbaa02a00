/*
 * Control behavior for the skin view: when it is disabled, it launches a SendEventCoroutine
 * carrying StartAction in the view's lifecycle scope.
 */
package app.bradera

import app.controlpanel.ControlPanelAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView
import controlbutton.ui.DefaultControlBehavior
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

class ShowControlsCallback(private val view: MachineControlSkinView) : DefaultControlBehavior() {
    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            // If no lifecycle scope is found, the launch is skipped and nothing is sent.
            CoroutineScopes.findLifecycleScope(view)?.launch {
                SendEventCoroutine(view, ControlPanelAction.StartAction).invoke(this)
            }
        }
    }
}
