/*
 * String SharedPreferences preference for one key; reads give an empty string when the key is
 * absent.
 */
package app.model

import android.content.SharedPreferences
import app.prefs2.StringPref

class SharedPrefsString(
    preferences: SharedPreferences,
    private val key: String,
) : SharedPrefsBase<String>(preferences), StringPref {

    private val defaultValue = ""

    override fun get(): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun put(value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * Deletes the key, so the next read gives the default; the subject is not updated.
     */
    override fun remove() {
        editor.remove(key).apply()
    }

    init {
        this.seedSubject()
    }

}
