/*
 * Refresh step for the machine key widget: it takes the fragment's KeyWidgetViewModel and launches
 * unlockKeyWidgetStatusWithDelay with that model as receiver.
 */
package app.keywidget

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment
import keys.unlockKeyWidgetStatusWithDelay
import kotlinx.coroutines.launch

class KeyWidgetRefreshAction(private val fragment: MachineKeyWidgetFragment) {

    operator fun invoke() {
        // The model is read on each call, so the fragment's current view model is used.
        val model: KeyWidgetViewModel = fragment.content
        // starts the coroutine in the view model's scope
        model.viewModelScope.launch { with(model) { unlockKeyWidgetStatusWithDelay() } }
    }
}
