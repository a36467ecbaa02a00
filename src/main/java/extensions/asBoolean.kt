package extensions

import com.google.firebase.database.DataSnapshot

/** The node's value as a flag; false when the node holds none. */
fun DataSnapshot.asBoolean(): Boolean = when (val v = value) {
    is Boolean -> v
    is String -> v.toBoolean()
    else -> false
}
