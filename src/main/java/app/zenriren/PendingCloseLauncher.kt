package app.zenriren

import app.dialog2.ResultDialogFragment
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

/**
 * Waits 500 ms on the dialog's lifecycle scope, then notifies that the dialog was dismissed.
 */
class PendingCloseLauncher(
    private val dialog: ZenriRenDialog,
) : () -> Unit {

    /**
     * Each call launches a separate coroutine, so repeated calls notify dismissal repeatedly. The
     * delay is cancelled if the dialog's lifecycle scope ends first.
     */
    override fun invoke() {
        val scope = CoroutineScopes.lifecycleScope(dialog)
        scope.launch {
            delay(500L)
            ResultDialogFragment.notifyDismissed(dialog)
        }
    }
}
