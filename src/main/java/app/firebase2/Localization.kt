package app.firebase2

import app.firebase.FirebaseSettings

/** The texts loaded from the remote settings, in the user's language. */
object Localization {
    fun getString(key: String): String = FirebaseSettings.getTranslation(key)
}
