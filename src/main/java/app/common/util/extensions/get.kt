package app.common.util.extensions

import com.google.firebase.database.DataSnapshot

/** The snapshot of the named child, as snapshot[key]. */
operator fun DataSnapshot.get(key: String): DataSnapshot = child(key)
