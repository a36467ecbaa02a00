/*
 * Pairs a getter with a setter for each stored setting and adds resetSettings and commitChanges.
 * The interface sets no order of calls, so when a setter's write becomes stored is left to the
 * implementation.
 */
package app.prefs

/** Settings of the previous user on this device (implemented by app.prefs3.PreviousUserPrefs). */
interface SettingsPrefs {
    fun setAutoPlay(enabled: Boolean)
    fun setLanguageCode(value: String)
    fun setHapticsEnabled(enabled: Boolean)
    fun getQualityLevel(): Int
    fun resetSettings()
    fun setThemeName(value: String)
    /**
     * Takes no value: it acts on whatever the setters before it changed, as the implementation
     * defines.
     */
    fun commitChanges()
    fun getLanguageCode(): String
    fun setMusicEnabled(enabled: Boolean)
    fun getVolumeLevel(): Int
    fun isSoundEnabled(): Boolean
    fun getSessionCount(): Int
    fun getThemeName(): String
    fun getRetryLimit(): Int
    fun isTutorialShown(): Boolean
    fun getMultiplier(): Double
    fun setRegion(value: String)
    fun isNotificationsOn(): Boolean
    fun getRegion(): String
    fun isAdsRemoved(): Boolean
    fun setVolumeLevel(value: Int)
    fun setLocale(value: String)
    fun setDeadline(value: Long)
    fun getLocale(): String
    fun setQualityLevel(value: Int)
    fun setSessionCount(value: Int)
    fun getDeadline(): Long
    fun setMultiplier(value: Double)
    fun isHapticsEnabled(): Boolean
    fun setRetryLimit(value: Int)
    fun setCountry(value: String)
    fun getCountry(): String
}
