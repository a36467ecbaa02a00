package machinetasks

import com.synorio.norbevex.saga.machine.ui.MachineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Puts the given values into the shown game info; a null value leaves that field as it is. The
 * view model's mutex keeps two updates from mixing their fields.
 */
class GameInfoUpdater(
    private val viewModel: MachineViewModel,
    private val message: String?,
    private val timeLeft: Long?,
    private val score: Int?,
    private val level: Int?,
    private val availableMoves: Int?,
    private val prizesToWin: Int?,
    private val prizesWon: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutex.withLock {
            val info = viewModel.gameInfo
            val updated = info.copy(
                message = message ?: info.message,
                timeLeft = timeLeft ?: info.timeLeft,
                score = score ?: info.score,
                level = level ?: info.level,
                availableMoves = availableMoves ?: info.availableMoves,
                prizesToWin = prizesToWin ?: info.prizesToWin,
                prizesWon = prizesWon ?: info.prizesWon,
            )
            viewModel.gameInfo = updated
            viewModel.postLiveData(viewModel.gameInfoLiveData, updated)
        }
    }
}
