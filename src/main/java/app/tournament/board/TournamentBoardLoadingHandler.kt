/*
 * Closes the dialog through navigation whenever invoked; the Boolean argument is not read.
 */
package app.tournament.board

import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardDialog

internal class TournamentBoardLoadingHandler(
    private val dialog: TournamentBoardDialog
) : (Boolean) -> Unit {

    override fun invoke(isLoaded: Boolean) {
        dialog.closeDialogThroughNavigation(null)
    }
}
