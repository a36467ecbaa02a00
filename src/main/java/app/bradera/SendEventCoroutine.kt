/*
 * Wraps one control panel event as a suspending block that emits it into the skin view's event
 * flow when launched in a coroutine scope.
 */
package app.bradera

import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent as MachineControlEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by MachineControlSkinView.sendEvent.
internal class SendEventCoroutine(
    private val view: MachineControlSkinView,
    private val event: MachineControlEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The emit call may suspend until the flow accepts the event.
        view.eventFlow.emit(event)
    }
}
