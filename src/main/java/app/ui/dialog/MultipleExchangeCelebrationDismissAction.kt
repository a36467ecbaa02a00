/*
 * Dismiss action for the multiple exchange celebration dialog; invoking it closes the dialog
 * through navigation with null.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.MultipleExchangeCelebrationDialog

class MultipleExchangeCelebrationDismissAction(val dialog: MultipleExchangeCelebrationDialog) : () -> Unit {

    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
