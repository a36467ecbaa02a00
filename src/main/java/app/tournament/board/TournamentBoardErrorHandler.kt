/*
 * On any load failure the throwable is not read; leaderboardData is set to true, the same signal
 * the countdown sends when it finishes.
 */
package app.tournament.board

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardViewModel

internal class TournamentBoardErrorHandler(
    private val viewModel: TournamentBoardViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.leaderboardData.setLiveDataValue(true)
    }
}
