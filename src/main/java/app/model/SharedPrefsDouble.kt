/*
 * Double preference kept in SharedPreferences as a Float under one key.
 */
package app.model

import android.content.SharedPreferences
import app.prefs2.DoublePref

class SharedPrefsDouble(
    preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Double
) : SharedPrefsBase<Double>(preferences), DoublePref {

    override fun get(): Double {
        return preferences.getFloat(key, defaultValue.toFloat()).toDouble()
    }

    /**
     * Narrowed to Float, so precision is lost: 0.1 reads back as 0.10000000149011612.
     */
    override fun put(value: Double) {
        editor.putFloat(key, value.toFloat()).apply()
    }

    init {
        this.seedSubject()
    }

}
