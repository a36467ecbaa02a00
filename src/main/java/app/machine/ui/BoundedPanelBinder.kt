/*
 * Binds a bounded control panel's event streams to a bounded machine view while the panel's
 * lifecycle is at least CREATED. Each time that state is reached, panel events, filtered
 * main-button clicks, skin events and price updates are merged into one flow. Each item is then
 * sent to the matching view call. The view's panelReady flag is set when collection starts and
 * cleared if the merged flow fails.
 */
package app.machine.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.controlpanel.ControlPanelAction
import app.bradera.playAppearAnimation
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel
import com.synorio.norbevex.util.view.game.BoundedMachineView
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import time.TimeFormatter
import ui.callbacks.EventFilterFlow
import viewlifecycle.lifecycleOf
import viewlifecycle.lifecycleScopeOf

class BoundedPanelBinder(
    private val panel: BoundedControlPanel,
    private val view: BoundedMachineView
) {
    suspend fun bind() {
        // Without a lifecycle nothing is bound and bind returns at once.
        val lifecycle = panel.lifecycleOf() ?: return
        // The block restarts on each entry into CREATED and is cancelled when the lifecycle drops
        // below it, so collection never outlives the panel.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val panelEvents = panel.eventFlow.asSharedFlow()
            val chatPanel = panel.binding
            val clickEvents = EventFilterFlow(
                chatPanel.mainButton.clickEvents.asSharedFlow()
            )
            val skinView = chatPanel.skinView
            val skinEvents = skinView.eventFlow.asSharedFlow()
            val priceEvents = skinView.binding.prices.priceFlow.asSharedFlow()
                .onEach {
                    // Prices are refreshed before the price item reaches the collector.
                    skinView.updatePrices()
                }
            merge(
                panelEvents,
                clickEvents,
                merge(
                    skinEvents,
                    priceEvents
                )
            )
                .onStart {
                    view.panelReady = true
                }
                .catch { e ->
                    view.panelReady = false
                }
                .collect {
                  // The generic ControlPanelAction branch must stay after StopAction, MoveAction
                  // and StartAction, or it would swallow them.
                  when (it) {
                        ControlPanelAction.StopAction -> {
                            val appearance = view.binding.appearanceView
                            // The animation runs in the appearance view's own scope so it does not
                            // block collection, and it is skipped when that scope is null.
                            appearance.lifecycleScopeOf()?.launch { appearance.playAppearAnimation() }
                            view.onEvent(ControlPanelEvent.BradeRaStarted)
                        }
                        is ControlPanelAction.MoveAction -> view.onMove(it.action)
                        ControlPanelAction.StartAction -> {
                            // The key overlay shows only when keys and skins are both enabled, and
                            // nothing happens if the overlay binding is null.
                            view.overlayBinding?.keyOverlay?.visible = view.keysEnabled && view.skinsEnabled
                            view.startTime = TimeFormatter.now()
                        }
                        // Other control panel actions are ignored
                        is ControlPanelAction -> {}
                        else -> view.onEvent(it)
                    }

                }
        }
    }
}
