package app.strings

import app.norbevex.getFirebaseString

/** The localized text of the key with its placeholders filled from args. */
fun localizedFormattedString(key: String, vararg args: Any?): String = String.format(getFirebaseString(key), *args)
