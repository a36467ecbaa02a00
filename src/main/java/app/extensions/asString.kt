package app.extensions

import com.google.firebase.database.DataSnapshot

/** The node's value as text; a missing node gives an empty string. */
fun DataSnapshot.asString(): String = value?.toString() ?: ""
