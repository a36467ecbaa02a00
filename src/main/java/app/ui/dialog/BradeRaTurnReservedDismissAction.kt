/*
 * Dismiss callback that closes the turn-reserved dialog through navigation, passing null as the
 * argument.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.BradeRaTurnReservedDialog

class BradeRaTurnReservedDismissAction(val dialog: BradeRaTurnReservedDialog) : () -> Unit {

    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
