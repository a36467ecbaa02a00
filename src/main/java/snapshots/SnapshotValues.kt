package snapshots

import com.google.firebase.database.DataSnapshot

// Reading a database snapshot's fields where any of them may be missing.

/** The child at the path, or null when the snapshot has none there. */
fun DataSnapshot.nullableChild(path: String): DataSnapshot? = if (hasChild(path)) child(path) else null

fun DataSnapshot?.intValueOr(default: Int): Int = (this?.value as? Number)?.toInt() ?: default

/** The value as a Long, 0 when missing or not a number. */
fun DataSnapshot?.longValue(): Long = (this?.value as? Number)?.toLong() ?: 0L

fun DataSnapshot?.stringValueOrEmpty(): String = this?.value?.toString().orEmpty()
