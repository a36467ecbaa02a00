/*
 * Writes the remaining milliseconds, formatted by TimeFormatter.formatCountdown, into the textFive
 * view; skipped when the dialog has no binding.
 */
package app.tournament.board

import app.time.TimeFormatter
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardDialog

internal class TournamentBoardTimerTextHandler(
    private val dialog: TournamentBoardDialog
) : (Long) -> Unit {

    override fun invoke(millis: Long) {
        dialog.binding?.textFive?.text = TimeFormatter.formatCountdown(millis)
    }
}
