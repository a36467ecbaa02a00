package app.prefs

import app.model.SharedPrefsBoolean
import app.prefs2.IntPref

/** Game progress flags and level (implemented by app.prefs3.GamePrefs). */
interface ProgressPrefs {
    val inventory: IntPref
    val stats: SharedPrefsBoolean
    val levelConfig: SharedPrefsBoolean
    val rewardConfig: SharedPrefsBoolean
    var maxWinsPerPrize: Long
    var keysPrizeWon: Boolean
    fun clearProgress()
    /** Whether the prizes screen opens the level-up flow after its exchange animation: the flag clearProgress() sets. */
    fun shouldClearPrizeState(): Boolean = keysPrizeWon
    val isMaxLevel: Boolean
    val level: Int
    /** The length of one game session in seconds, as the remote settings give it. */
    fun getGameDuration(): Long
}
