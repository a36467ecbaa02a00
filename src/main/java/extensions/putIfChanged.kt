package extensions

import android.os.Bundle

/** Puts the new value under key when it differs from the old one (a change payload). */
fun Bundle.putIfChanged(oldValue: Any?, newValue: Any?, key: String) {
    if (oldValue == newValue) return
    when (newValue) {
        null -> putString(key, null)
        is Int -> putInt(key, newValue)
        is Long -> putLong(key, newValue)
        is Boolean -> putBoolean(key, newValue)
        is Float -> putFloat(key, newValue)
        is Double -> putDouble(key, newValue)
        else -> putString(key, newValue.toString())
    }
}
