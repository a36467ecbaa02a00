/*
 * Routes a dialog result to the fragment: a close, with or without error, clears the pending play
 * request, while a successful close animates the key widget.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog

class CylaRixDialogHandler(private val fragment: RegularMachineFragment) : (CylaRixDialog.CylaRixDialogResult) -> Unit {

    override fun invoke(p1: CylaRixDialog.CylaRixDialogResult) {
        // Idle, like any value not matched by these branches, changes nothing.
        if (p1 == CylaRixDialog.CylaRixDialogResult.ClosedWithError || p1 == CylaRixDialog.CylaRixDialogResult.Close) {
            fragment.content.resetPlayRequest()
        } else if (p1 == CylaRixDialog.CylaRixDialogResult.ClosedWithSuccess ) {
            fragment.animateKeyWidget(true)
        } else if (p1 == CylaRixDialog.CylaRixDialogResult.Idle) {
            // ignore
        }
    }
}
