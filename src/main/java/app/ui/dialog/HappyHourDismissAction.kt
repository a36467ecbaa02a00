/*
 * Closes the happy hour dialog through navigation, passing null, each time it is invoked.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.HappyHourDialog

class HappyHourDismissAction(val dialog: HappyHourDialog) : () -> Unit {

    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
