package app.extensions

import com.google.firebase.database.DataSnapshot

/** The node's number as an Int, or the default when it is missing or not a number. */
fun DataSnapshot.asInt(default: Int = 0): Int = (value as? Number)?.toInt() ?: default
