/*
 * Closes the given dialog through navigation each time it is invoked, passing null to
 * closeDialogThroughNavigation.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.BradeRaCompensationDialog

class BradeRaCompensationDismissAction(val dialog: BradeRaCompensationDialog) : () -> Unit {

    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
