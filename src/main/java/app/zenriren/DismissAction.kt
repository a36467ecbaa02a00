package app.zenriren

import app.dialog2.ResultDialogFragment
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenDialog

/**
 * Fires the ResultDialogFragment.notifyDismissed callback when the button
 * on the celebration dialog is pressed.
 */
class DismissAction(
    private val dialog: ZenriRenDialog,
) : () -> Unit {

    /**
     * Notifies dismissal immediately, unlike PendingCloseLauncher, which waits 500 ms first.
     */
    override fun invoke() {
        ResultDialogFragment.notifyDismissed(dialog)
    }
}
