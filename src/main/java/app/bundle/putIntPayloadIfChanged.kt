package app.bundle

import android.os.Bundle

/** Puts the new value under the key when it differs from the old one; a null new value adds nothing. */
fun Bundle.putIntPayloadIfChanged(old: Int?, new: Int?, key: String) {
    if (old != new && new != null) {
        putInt(key, new)
    }
}
