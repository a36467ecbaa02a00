package app.prefs

import app.model.SharedPrefsBoolean
import app.model.SharedPrefsInt
import app.model.SharedPrefsLong
import app.prefs2.FloatPref
import app.prefs2.IntPref

/** The user's tier, XP level and booster state (implemented by app.prefs3.BoosterPrefs). */
interface PrefsRegistry {
    val userTier: IntPref
    val userXpLevel: IntPref
    val userXp: SharedPrefsInt
    val userXpPercent: FloatPref
    val userLvlReward: SharedPrefsInt
    val config: SharedPrefsBoolean
    var boosterXpMultiplier: String
    val active: SharedPrefsLong
}
