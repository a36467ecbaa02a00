package app.bundle

import android.os.Bundle

/** Puts the new value under the key when it differs from the old one (a change payload). */
fun Bundle.putBooleanPayloadIfChanged(old: Boolean, new: Boolean, key: String) {
    if (old != new) {
        putBoolean(key, new)
    }
}
