/*
 * Int SharedPreferences preference for one key; reads give the caller's default when the key is
 * absent, and init re-seeds the subject once the fields are set.
 */
package app.model

import android.content.SharedPreferences
import app.prefs2.IntPref

class SharedPrefsInt(
    preferences: SharedPreferences,
    private val key: String,
    default: Int
) : SharedPrefsBase<Int>(preferences), IntPref {

    private val defaultValue = default

    override fun get(): Int {
        return preferences.getInt(key, defaultValue)
    }

    override fun put(value: Int) {
        editor.putInt(key, value).apply()
    }

    init {
        this.seedSubject()
    }

}
