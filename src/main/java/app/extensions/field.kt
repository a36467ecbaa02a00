package app.extensions

import com.google.firebase.database.DataSnapshot

/** The snapshot of the named child (a missing child gives a snapshot that does not exist). */
fun DataSnapshot.field(name: String): DataSnapshot = child(name)
