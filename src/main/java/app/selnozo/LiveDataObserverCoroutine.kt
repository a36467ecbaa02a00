/*
 * Suspend block that ties navigation handling to the dialog's view lifecycle, so events are only
 * collected while that lifecycle is at least STARTED.
 */
package app.selnozo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import extensions.viewLifecycle
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import kotlinx.coroutines.CoroutineScope

/** Collects the dialog's navigation events while it is at least started. */
internal class LiveDataObserverCoroutine(
    private val dialog: SelnoZoDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the collector when the lifecycle drops below STARTED and
        // restarts it on return.
        dialog.viewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED, NavigationFlowCollectorCoroutine(dialog))
    }
}
