/*
 * Closes the tournament tutorial dialog through navigation, without storing a result.
 */
package dialogs.tutorials

import com.synorio.norbevex.util.dialogs.tutorials.TournamentTutorialDialog

class TournamentTutorialDismissAction(
    private val dialog: TournamentTutorialDialog
) : () -> Unit {

    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
