package extensions

import com.google.firebase.database.DataSnapshot

/** The node's value as an int; defaultValue when the node holds no number. */
fun DataSnapshot.asInt(defaultValue: Int): Int = when (val v = value) {
    is Number -> v.toInt()
    is String -> v.toIntOrNull() ?: defaultValue
    else -> defaultValue
}
