/*
 * Long SharedPreferences preference for one key; reads give 0 when the key is absent, and init
 * re-seeds the subject once key is set.
 */
package app.model

import android.content.SharedPreferences
import app.prefs2.LongPref

class SharedPrefsLong(
    preferences: SharedPreferences,
    private val key: String,
) : SharedPrefsBase<Long>(preferences), LongPref {

    private val defaultValue = 0L

    override fun get(): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun put(value: Long) {
        editor.putLong(key, value).apply()
    }

    init {
        this.seedSubject()
    }

}
