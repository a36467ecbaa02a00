package app.extensions

import com.google.firebase.database.DataSnapshot

/** The node's boolean, or the default when it is missing or not a boolean. */
fun DataSnapshot.asBoolean(default: Boolean = false): Boolean = value as? Boolean ?: default
