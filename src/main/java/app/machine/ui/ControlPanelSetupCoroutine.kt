package app.machine.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.controlpanel.ControlPanelAction
import app.flow.toFlow
import app.ui.lifecycle.findLifecycle
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.util.view.game.MachineView
import kotlinx.coroutines.flow.merge

/**
 * While the control panel's lifecycle is at least CREATED, collects its events merged with the
 * game controls' actions and hands each one to the machine view.
 */
internal suspend fun setupControlPanel(
    controlPanel: RegularControlPanel,
    machine: MachineView,
) {
    // With no lifecycle found, nothing is collected and the function returns at once.
    val scope = findLifecycle(controlPanel)
    if (scope != null) {
        // Collection restarts each time the lifecycle returns to CREATED and is cancelled below
        // it, so handlers may run again after recreation.
        scope.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Panel events and game control actions share one stream, so their handling order
            // follows arrival, not source.
            val flows = merge(
                toFlow(controlPanel.eventChannel),
                toFlow(controlPanel.binding.gameControls.actionChannel),
            )
            flows.collect { action ->
                when (action) {
                    is ControlPanelEvent.SkinsRequested -> {
                        // Throws if the binding has no skins gallery; the request assumes it
                        // exists.
                        val skins = machine.binding.skinsGallery!!
                        if (skins.getVisibility() == View.VISIBLE) {
                            // Gallery already shown: close it
                            machine.hideSkinsGallery()
                        } else {
                            // When the gallery is not visible, a Dismissed event is sent rather
                            // than opening it here.
                            machine.onSkinsGalleryEvent.invoke(SkinsGallery.GalleryEvent.Dismissed)
                        }
                    }

                    is ControlPanelAction -> {
                        // Control actions are not forwarded as panel events; each kind maps to its
                        // own handler.
                        when (action) {
                            ControlPanelAction.StopAction -> {
                                machine.onControlPanelEvent.invoke(ControlPanelEvent.Reset)
                            }

                            ControlPanelAction.StartAction -> {
                                val currentMachineState = machine.machineState
                                if (currentMachineState != null) {
                                    val isPlayMode = machine.isPlayMode
                                    val prizeReached = machine.prizeReached
                                    // Active only when both play mode and prize reached hold;
                                    // skipped entirely without a machine state.
                                    currentMachineState.playState.isActive = isPlayMode && prizeReached
                                }
                                // The start time is stamped even when there is no machine state.
                                machine.lastStartTime = System.currentTimeMillis()
                            }

                            is ControlPanelAction.MoveAction -> {
                                machine.onGameAction.invoke(action.action)
                            }
                        }
                    }

                    else -> {
                        // Any other panel event is passed through unchanged.
                        machine.onControlPanelEvent.invoke(action)
                    }
                }
            }
        }
    }
}
