package app.machine.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.controlpanel.ControlPanelAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import viewutil.findLifecycle
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.util.view.game.MachineView

/**
 * While the control panel's lifecycle is at least CREATED, collects its events merged with the
 * game controls' actions and hands each one to the machine view.
 */
internal suspend fun setupControlPanel(
    controlPanel: RegularControlPanel,
    machine: MachineView,
) {
    // With no lifecycle found, nothing is collected and the function returns at once.
    val scope = controlPanel.findLifecycle()
    if (scope != null) {
        // Collection restarts each time the lifecycle returns to CREATED and is cancelled below
        // it, so handlers may run again after recreation.
        scope.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The game controls' actions: each claw move of the main button goes to the machine.
            launch {
                controlPanel.binding.mainButton.events
                    .filterIsInstance<ControlPanelAction.MoveAction>()
                    .collect { machine.onGameAction.invoke(it.action) }
            }
            controlPanel.chatEmoticonsFlow.collect { action ->
                when (action) {
                    is ControlPanelEvent.SkinsRequested -> {
                        val skins = machine.binding.skinsGallery
                        if (skins.getVisibility() == View.VISIBLE) {
                            // Gallery already shown: close it
                            skins.hide()
                        } else {
                            // When the gallery is not visible, a Dismissed event is sent rather
                            // than opening it here.
                            machine.onSkinsGalleryEvent.invoke(SkinsGallery.GalleryEvent.OnDismissed)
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
