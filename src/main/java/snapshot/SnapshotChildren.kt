package snapshot

import com.google.firebase.database.DataSnapshot

/** The snapshot itself for a null key, else its child of that name. */
fun DataSnapshot.getChildOrSelf(key: String?): DataSnapshot = if (key == null) this else child(key)

fun DataSnapshot.getChild(path: String): DataSnapshot = child(path)

/** The value as a Boolean, false when missing or not a boolean. */
fun DataSnapshot.getBoolean(): Boolean = value as? Boolean ?: false
