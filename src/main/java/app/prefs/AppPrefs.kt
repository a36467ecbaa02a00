/*
 * Declares, without any implementation, the app-wide settings store: boolean checks, sound, music,
 * vibration and notification switches, sync and session times, and commit, apply2, flushPending
 * and clear for persisting or wiping them.
 */
package app.prefs

import app.model.SharedPrefsBoolean
import app.model.SharedPrefsInt
import com.synorio.norbevex.core_prefs_api.free_play.FreePlayLocalAssets
import com.synorio.norbevex.core_prefs_api.login.AllowedLoginMethods

/** App-wide flags and settings kept across sign-ins (implemented by app.prefs3.AppPrefs). */
interface AppPrefs {
    fun resetDailyState()
    fun isFirstLaunch(): Boolean
    fun commit()
    fun apply2()
    fun hasPendingSync(): Boolean
    fun getLastSyncTime(): Long
    fun getAllowedLoginMethods2(): AllowedLoginMethods
    fun isFreePlayEnabled(): Boolean
    fun setLastSyncTime(value: Long)
    fun setRetryCount(value: Int)
    fun isOnboarded(): Boolean
    /**
     * The four booleans are positional and unnamed, so callers must pass them in the order the
     * implementation reads them.
     */
    fun setFlags(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean)
    fun isAdsEnabled(): Boolean
    fun setSoundEnabled(enabled: Boolean)
    fun setVibrationEnabled(enabled: Boolean)
    fun getProfileStore(): SharedPrefsInt
    fun isTutorialDone(): Boolean
    fun getSessionStartTime(): Long
    fun getSettings(): SharedPrefsBoolean
    fun setSessionStartTime(value: Long)
    fun setNotificationsEnabled(enabled: Boolean)
    /**
     * Takes three image strings and a Long behaviorVersion; nothing here fixes how they are
     * stored.
     */
    fun saveCredentials( topImage: String, middleImage: String, bottomImage: String, behaviorVersion: Long )
    fun setMusicEnabled(enabled: Boolean)
    fun reloadConfig()
    fun isRestored(): Boolean
    fun getVersionCode(): Int
    fun flushPending()
    fun getFreePlayAssets(): FreePlayLocalAssets
    fun clear()
}
