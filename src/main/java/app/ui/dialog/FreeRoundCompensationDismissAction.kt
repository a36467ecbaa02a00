/*
 * Dismiss action for the free round compensation dialog; each call closes it through navigation
 * with null.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.FreeRoundCompensationDialog

class FreeRoundCompensationDismissAction(val dialog: FreeRoundCompensationDialog) : () -> Unit {

    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
