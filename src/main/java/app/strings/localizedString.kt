package app.strings

import app.norbevex.getFirebaseString

/** The text of the key in the server's localized strings (empty when the key is unknown). */
fun localizedString(key: String): String = getFirebaseString(key)
