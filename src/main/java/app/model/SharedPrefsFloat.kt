/*
 * Float SharedPreferences preference for one key; reads give -1 when the key is absent, and init
 * re-seeds the subject once key is set.
 */
package app.model

import android.content.SharedPreferences
import app.prefs2.FloatPref

class SharedPrefsFloat(
    preferences: SharedPreferences,
    private val key: String,
) : SharedPrefsBase<Float>(preferences), FloatPref {

    private val defaultValue = -1f

    override fun get(): Float {
        return preferences.getFloat(key, defaultValue)
    }

    override fun put(value: Float) {
        editor.putFloat(key, value).apply()
    }

    init {
        this.seedSubject()
    }

}
