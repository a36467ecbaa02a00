/*
 * Keeps game progress plus bounded and regular machine settings in SharedPreferences, and derives
 * two values from injected sources: isMaxLevel from the registry's groups value and level from the
 * balance settings plus a first-game bonus. Most prefs are exposed as objects that callers get and
 * set themselves, while maxWinsPerPrize and keysPrizeWon are delegated properties. isMaxLevel,
 * level and getGameDuration are recomputed on every access.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsInt
import app.model.SharedPrefsLong
import app.prefs.PrefsRegistry
import app.callbacks3.SettingsProvider
import app.prefs2.IntPref
import app.prefs.ProgressPrefs

class GamePrefs(
    val configSource: PrefsRegistry,
    val gameBalance: SettingsProvider,
    prefs: SharedPreferences
) : ProgressPrefs {

    /**
     * Persisted as GAME_COUNTER, starting at 0 when the key is absent.
     */
    override val inventory: IntPref = SharedPrefsInt(
        preferences = prefs,
        key = "GAME_COUNTER",
        default = 0
    )

    /**
     * Key IS_FIRST_GAME, default false; level reads it to pick the bonus.
     */
    override val stats: SharedPrefsBoolean = SharedPrefsBoolean(
        preferences = prefs,
        key = "IS_FIRST_GAME",
        default = false
    )

    /**
     * Defaults to true, so the stored flag is on until explicitly written false.
     */
    override val levelConfig: SharedPrefsBoolean = SharedPrefsBoolean(
        preferences = prefs,
        key = "IS_CHAT_ENABLED",
        default = true
    )

    override val rewardConfig: SharedPrefsBoolean = SharedPrefsBoolean(
        preferences = prefs,
        key = "USER_FIRST_FREE_ROUND",
        default = true
    )

    /** The attempts a bounded machine round starts with. */
    val boundedAttempts: SharedPrefsInt = SharedPrefsInt(preferences = prefs, key = "BOUNDED_MACHINE_ATTEMPTS", default = 3)

    /** The bounded machine's tips: whether its tutorial is done and how often it was shown. */
    val tutorialCompleted: SharedPrefsBoolean = SharedPrefsBoolean(preferences = prefs, key = "BOUNDED_TUTORIAL_COMPLETED", default = false)
    val tutorialShownCount: SharedPrefsInt = SharedPrefsInt(preferences = prefs, key = "BOUNDED_TUTORIAL_SHOWN_COUNT", default = 0)
    val tutorialVariantEnabled: SharedPrefsBoolean = SharedPrefsBoolean(preferences = prefs, key = "BOUNDED_TUTORIAL_VARIANT", default = false)

    /** The regular machine's lose dialog and its joystick mode. */
    val losePopupEnabled: SharedPrefsBoolean = SharedPrefsBoolean(preferences = prefs, key = "IS_LOSE_POPUP_ENABLED", default = true)
    val joystickMode: SharedPrefsBoolean = SharedPrefsBoolean(preferences = prefs, key = "JOYSTICK_MODE", default = false)

    /**
     * No default is passed here, so the value for a missing key comes from SharedPrefsLong.
     */
    override var maxWinsPerPrize: Long by SharedPrefsLong(prefs, "MAX_WINS_PER_PRIZE")

    override var keysPrizeWon: Boolean by SharedPrefsBoolean(prefs, "KEYS_PRIZE_WON", false)

    override fun clearProgress() {
        keysPrizeWon = true
    }

    /**
     * True only when the groups value is exactly 0F; any other float counts as not max.
     */
    override val isMaxLevel: Boolean get() = configSource.groups.value == 0F

    // Adds 20 unless this is the first game
    override val level: Int get() {
        // A missing baseLevel falls back to 0, e.g. no baseLevel and stats false gives 0 + 20 =
        // 20, while baseLevel 5 with stats true gives 5.
        val base = gameBalance.getIntValue("baseLevel") ?: 0
        val bonus = if (stats.get()) 0 else 20
        return base + bonus
    }

    /**
     * Reads sessionLength from the current settings and widens it to Long on each call.
     */
    override fun getGameDuration(): Long = gameBalance.settings.sessionLength.toLong()
}
