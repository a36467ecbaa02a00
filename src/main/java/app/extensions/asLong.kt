package app.extensions

import com.google.firebase.database.DataSnapshot

/** The node's number as a Long, or the default when it is missing or not a number. */
fun DataSnapshot.asLong(default: Long = 0L): Long = (value as? Number)?.toLong() ?: default
