package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameCurrency

/**
 * Result of a finished game session.
 */
data class GameSessionData(
    val result: Int,
    val sessionId: String,
    val gameCurrency: GameCurrency,
    val relevantGameCostInCoins: Int
)
