package app.keywidget

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment

class KeyWidgetRefreshAction(private val fragment: MachineKeyWidgetFragment) {

    /**
     * Refreshes the key status in the view model's scope, so the work is cancelled when the view
     * model is cleared.
     */
    operator fun invoke() {
        val model: KeyWidgetViewModel = fragment.content
        model.unlockKeyWidget()
    }
}
