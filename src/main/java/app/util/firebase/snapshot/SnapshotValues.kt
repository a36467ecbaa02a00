package app.util.firebase.snapshot

import com.google.firebase.database.DataSnapshot

/** The node at [path] below this one ("a/b" goes two levels down). */
fun DataSnapshot.child(path: String): DataSnapshot = this.child(path)

/** This node itself when [path] is null, else the node at [path] below it. */
fun DataSnapshot.snapshotAt(path: String?): DataSnapshot = if (path == null) this else child(path)

/** The node's text, or null when it holds nothing. */
fun DataSnapshot.toStringValue(): String? = value?.toString()

/** The node's number as an Int; 0 when missing or not a number. */
fun DataSnapshot.toInt(): Int = (value as? Number)?.toInt() ?: 0

/** The node's number as a Double; 0.0 when missing or not a number. */
fun DataSnapshot.toDouble(): Double = (value as? Number)?.toDouble() ?: 0.0

/** The node's flag; false when missing or not a Boolean. */
fun DataSnapshot.toBoolean(): Boolean = value as? Boolean ?: false
