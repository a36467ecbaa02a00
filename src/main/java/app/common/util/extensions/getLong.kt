package app.common.util.extensions

import com.google.firebase.database.DataSnapshot

/** The node's number as a Long; a missing or non-number node reads as 0. */
fun DataSnapshot.getLong(): Long = (value as? Number)?.toLong() ?: 0L
