package bundles

import android.os.Bundle

/** Puts the new flag under key when it differs from the old one (a change payload). */
fun Bundle.putBoolean(oldValue: Boolean, newValue: Boolean, key: String) {
    if (oldValue != newValue) putBoolean(key, newValue)
}
