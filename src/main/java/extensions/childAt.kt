package extensions

import com.google.firebase.database.DataSnapshot

/** The node under this one at the path. */
fun DataSnapshot.childAt(path: String): DataSnapshot = child(path)
