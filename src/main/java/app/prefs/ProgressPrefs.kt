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
    var gameDuration: Long
    var keysPrizeWon: Boolean
    fun clearProgress()
    val isMaxLevel: Boolean
    val level: Int
}
