package utils

import android.os.Bundle

// Change payloads of list items: an entry is written only when the two values differ, and the
// value written is the second one given.

fun Bundle.putIntIfChanged(value: Int?, otherValue: Int, key: String) {
    if (value != otherValue) putInt(key, otherValue)
}

fun Bundle.putBooleanIfChanged(value: Boolean?, otherValue: Boolean, key: String) {
    if (value != otherValue) putBoolean(key, otherValue)
}
