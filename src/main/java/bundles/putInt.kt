package bundles

import android.os.Bundle

/** Puts the new count under key when it differs from the old one (a change payload). */
fun Bundle.putInt(oldValue: Int, newValue: Int, key: String) {
    if (oldValue != newValue) putInt(key, newValue)
}
