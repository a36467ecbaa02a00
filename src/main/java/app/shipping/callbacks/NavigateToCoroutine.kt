/*
 * Suspend callback that emits the captured navigation target into the model's navigationEvents.
 * The scope it receives is unused, and the call may suspend while the emit waits.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.synorio.norbevex.ui.shipping.ShippingViewModel
import kotlinx.coroutines.CoroutineScope

class NavigateToCoroutine(
    private val model: ShippingViewModel,
    private val action: ShippingNavigation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.navigationEvents.emit(action)
    }
}
