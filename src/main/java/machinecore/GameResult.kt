package machinecore

import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.ui.machine.models.CurrentPrizeInfo

/**
 * The outcome of one game on a regular machine: what it was paid with, whether the prize was won,
 * the coins it gives back and, for a win, the prize it gave.
 */
data class GameResult(
    val currency: GameCurrency,
    val isWin: Boolean,
    val rewardAmount: Int? = null,
    val prizeInfo: CurrentPrizeInfo? = null,
)
