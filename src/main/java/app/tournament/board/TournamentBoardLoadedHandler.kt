/*
 * Handles a loaded TournamentBoardApiModel: it restarts the countdown towards the tournament's
 * availableTill time and publishes the mapped UI model to rewardData.
 */
package app.tournament.board

import android.os.CountDownTimer
import app.norbevex.viewmodel.setLiveDataValue
import app.promotions.PromotionsBundle
import app.time.TimeFormatter
import com.synorio.norbevex.model.api.promotions.TournamentBoardApiModel
import com.synorio.norbevex.model.local.TournamentBoardMapper
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardViewModel
import java.util.concurrent.TimeUnit

internal class TournamentBoardLoadedHandler(
    private val viewModel: TournamentBoardViewModel
) : (TournamentBoardApiModel) -> Unit {

    override fun invoke(apiModel: TournamentBoardApiModel) {
        val boardViewModel = viewModel
        // Cancelling the previous load's timer first keeps it from ticking into timerData
        // alongside the new one.
        val timer: CountDownTimer? = boardViewModel.countDownTimer
        if (timer != null) {
            timer.cancel()
        }
        val tournamentRepository: PromotionsBundle = boardViewModel.tournamentRepository
        val status = tournamentRepository.tournamentStatus
        val targetTime: Long = status.availableTill
        val now: Long = TimeFormatter.currentTimeMillis()
        // Clamped so a passed deadline counts as zero: availableTill 10000 with now 12000 gives
        // -2000, clamped to 0.
        var delta = targetTime - now
        if (delta < 0L) {
            delta = 0L
        }
        // An expired tournament gets a zero timer and the finished signal at once, and no timer is
        // started or stored.
        if (delta == 0L) {
            boardViewModel.timerData.setLiveDataValue(0L)
            boardViewModel.leaderboardData.setLiveDataValue(true)
        } else {
            // Ticks every 1000 ms.
            val timerInterval = TimeUnit.SECONDS.toMillis(1L)
            val countDownTimer = TournamentBoardCountdownTimer(delta, boardViewModel, timerInterval)
            countDownTimer.start()
            boardViewModel.countDownTimer = countDownTimer
        }
        val uiModel = TournamentBoardMapper.toUiModel(tournamentRepository, apiModel, boardViewModel.getUserName())
        boardViewModel.rewardData.setLiveDataValue(uiModel)
    }
}
