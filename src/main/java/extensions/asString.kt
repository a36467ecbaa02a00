package extensions

import com.google.firebase.database.DataSnapshot

/** The node's value as text; empty when the node holds nothing. */
fun DataSnapshot.asString(): String = value?.toString().orEmpty()
