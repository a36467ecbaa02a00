/*
 * Boolean SharedPreferences preference for one key, read with the caller's default when the key is
 * absent.
 */
package app.model

import android.content.SharedPreferences
import app.prefs2.BooleanPref

class SharedPrefsBoolean(
    preferences: SharedPreferences,
    private val key: String,
    default: Boolean
) : SharedPrefsBase<Boolean>(preferences), BooleanPref {

    private val defaultValue = default

    override fun get(): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun put(value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * Re-seeds after key and default are assigned, so the subject holds this key's stored value.
     */
    init {
        this.seedSubject()
    }
}
