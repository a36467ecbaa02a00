/*
 * Wraps the dialog's navigation close, called with null, as a no-argument callback.
 */
package app.garteria

import com.synorio.norbevex.util.dialogs.garteria.ClaimKeyPrizesFtueDialog

class ClaimKeyPrizesCloseFunction(private val dialog: ClaimKeyPrizesFtueDialog) : () -> Unit {
    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
