package machinebase

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs the action after a short wait in the view model's scope, so the screen does not close in
 * the same moment the connection comes back. The last argument is the continuation slot, always
 * null here.
 */
class DelayedActionCoroutine(
    private val viewModel: BoundedMachineViewModel,
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(DELAY_MS)
        action()
    }

    private companion object {
        const val DELAY_MS = 1000L
    }
}
