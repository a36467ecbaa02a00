/*
 * CountDownTimer that publishes the remaining milliseconds to the view model's timerData on each
 * tick, and sets leaderboardData to true once time runs out.
 */
package app.tournament.board

import android.os.CountDownTimer
import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardViewModel

internal class TournamentBoardCountdownTimer(
    millisInFuture: Long,
    private val viewModel: TournamentBoardViewModel,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(remainingMillis: Long) {
        viewModel.timerData.setLiveDataValue(remainingMillis)
    }

    override fun onFinish() {
        viewModel.leaderboardData.setLiveDataValue(true)
    }
}
