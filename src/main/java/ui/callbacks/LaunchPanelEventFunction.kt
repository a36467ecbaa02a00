/*
 * Callable that emits ControlPanelEventSingleton into the panel's eventFlow from a coroutine in
 * the panel's lifecycle scope. When that scope is null, nothing is emitted.
 */
package ui.callbacks

import app.controlpanel.ControlPanelEventSingleton
import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel
import extensions.lifecycleScope
import kotlinx.coroutines.launch

class LaunchPanelEventFunction(
    private val panel: BoundedControlPanel,
) : () -> Unit {
    override fun invoke() {
        val event = ControlPanelEventSingleton
        lifecycleScope(panel)?.launch {
            panel.eventFlow
                .emit(event)
        }
    }
}
