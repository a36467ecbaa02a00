/*
 * Swaps the progress indicator and the content group: loaded hides progress and shows the group,
 * otherwise the reverse. INVISIBLE keeps their layout space, and a missing binding changes
 * nothing.
 */
package app.tournament.board

import android.view.View
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardDialog

internal class TournamentBoardProgressVisibilityHandler(
    private val dialog: TournamentBoardDialog
) : (Boolean) -> Unit {

    override fun invoke(isLoaded: Boolean) {
        dialog.binding?.progress?.visibility =
            if (isLoaded) View.INVISIBLE else View.VISIBLE
        dialog.binding?.group?.visibility =
            if (isLoaded) View.VISIBLE else View.INVISIBLE
    }
}
