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

    /** The user's XP level, as the skin and transaction code reads it. */
    val blocked: IntPref
        get() = userXpLevel

    /** The user's progress toward the next XP level (percent), as the level-up and XP lock code reads it. */
    val groups: FloatPref
        get() = userXpPercent
}
