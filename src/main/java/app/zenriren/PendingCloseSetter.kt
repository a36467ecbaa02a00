package app.zenriren

import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenDialog

/**
 * Sets the dialog's close listener to the pending close action.
 */
class PendingCloseSetter(
    private val dialog: ZenriRenDialog,
) : () -> Unit {

    override fun invoke() {
        // Replaces any earlier close listener, so the next close waits before notifying dismissal.
        dialog.onCloseListener = PendingCloseLauncher(dialog)
    }
}
