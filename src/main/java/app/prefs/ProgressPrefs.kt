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
    val isMaxLevel: Boolean
    val level: Int
    /** The length of one game session in seconds, as the remote settings give it. */
    fun getGameDuration(): Long
}
