/*
 * Exposes the user's tier, XP level, XP, XP percent, level reward and the booster settings as
 * typed preference wrappers, each bound to its own key in the one SharedPreferences passed in.
 * Callers read and write through the wrappers, and the class holds no state of its own beyond
 * them.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsFloat
import app.model.SharedPrefsInt
import app.model.SharedPrefsLong
import app.model.SharedPrefsString
import app.prefs.PrefsRegistry
import app.prefs2.FloatPref
import app.prefs2.IntPref

class BoosterPrefs(preferences: SharedPreferences) : PrefsRegistry {

    /**
     * The default here is -1, unlike the 0 used by the other ints in this class.
     */
    override val userTier: IntPref              = SharedPrefsInt(preferences, KEY_USER_TIER, default = -1)
    override val userXpLevel: IntPref           = SharedPrefsInt(preferences, KEY_USER_XP_LEVEL, default = 0)
    override val userXp: SharedPrefsInt         = SharedPrefsInt(preferences, KEY_USER_XP, default = 0)
    override val userXpPercent: FloatPref       = SharedPrefsFloat(preferences, KEY_USER_XP_PERCENT)
    override val userLvlReward: SharedPrefsInt  = SharedPrefsInt(preferences, KEY_USER_LVL_REWARD, default = 0)

    /**
     * Reads the booster-is-active key and defaults to true. The multiplier below is a delegated
     * String property, so it is read and assigned as a plain field.
     */
    override val     config: SharedPrefsBoolean = SharedPrefsBoolean(preferences, KEY_BOOSTER_IS_ACTIVE, default = true)
    override var boosterXpMultiplier            by SharedPrefsString(preferences, KEY_BOOSTER_XP_MULTIPLIER)
    override val active: SharedPrefsLong        = SharedPrefsLong(preferences, KEY_BOOSTER_AVAILABLE_TILL)




    companion object {
        private const val KEY_USER_TIER = "USER_TIER"
        private const val KEY_USER_XP_LEVEL = "USER_XP_LEVEL"
        private const val KEY_USER_XP = "USER_XP"
        private const val KEY_USER_XP_PERCENT = "USER_XP_PERCENT"
        private const val KEY_USER_LVL_REWARD = "USER_LVL_REWARD"

        private const val KEY_BOOSTER_IS_ACTIVE = "BOOSTER_IS_ACTIVE"
        private const val KEY_BOOSTER_XP_MULTIPLIER = "BOOSTER_XP_MULTIPLIER"
        private const val KEY_BOOSTER_AVAILABLE_TILL = "BOOSTER_AVAILABLE_TILL"
    }
}
