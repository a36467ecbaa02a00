package app.core.common.shared

import com.google.firebase.database.DataSnapshot

/** The snapshot of the named child (a missing child gives a snapshot that does not exist). */
fun DataSnapshot.childSnapshot(key: String): DataSnapshot = child(key)
