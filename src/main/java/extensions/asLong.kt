package extensions

import com.google.firebase.database.DataSnapshot

/** The node's value as a number; 0 when the node holds none. */
fun DataSnapshot.asLong(): Long = when (val v = value) {
    is Number -> v.toLong()
    is String -> v.toLongOrNull() ?: 0L
    else -> 0L
}
