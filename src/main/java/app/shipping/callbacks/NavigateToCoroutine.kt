package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingDestination
import com.synorio.norbevex.ui.shipping.ShippingViewModel
import flowutils.emitEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend action that emits the destination as a navigation event; the scope is unused.
 */
class NavigateToCoroutine(
    private val model: ShippingViewModel,
    private val action: ShippingDestination
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.dispatcherState.emitEvent(action)
    }
}
