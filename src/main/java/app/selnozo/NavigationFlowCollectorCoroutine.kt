/*
 * Suspend block that collects the view model's navigation flow, passing each event to a new
 * NavigationEventCollector for this dialog.
 */
package app.selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's navigation events. */
internal class NavigationFlowCollectorCoroutine(
    private val dialog: SelnoZoDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.viewModel.navigation.collect(NavigationEventCollector(dialog))
    }
}
