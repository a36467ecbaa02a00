package strings

import localization.Localization

/** The text this key names. */
fun localizedString(key: String): String = Localization.getString(key)
