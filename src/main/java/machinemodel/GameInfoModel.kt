package machinemodel

/**
 * What the saga machine screen shows about the running level: a message, the time left, the
 * score and level, the moves left and the prizes to win and already won.
 */
data class GameInfoModel(
    val message: String? = null,
    val timeLeft: Long? = null,
    val score: Int? = null,
    val level: Int? = null,
    val availableMoves: Int? = null,
    val prizesToWin: Int? = null,
    val prizesWon: Int? = null,
)
