/*
 * Closes the unavailable-prize dialog through navigation, passing null, whenever it is invoked.
 */
package app.prize.dialog

import com.synorio.norbevex.util.dialogs.prize.UnavailablePrizeDialog

class DismissUnavailableAction(private val dialog: UnavailablePrizeDialog) : () -> Unit {
    override fun invoke() = dialog.closeDialogThroughNavigation(null)
}
