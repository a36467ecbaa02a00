package settings

import app.firebase.FirebaseSettings

/** The remote texts in the user's language, under the name the machine screen uses. */
object Texts {
    fun get(key: String): String = FirebaseSettings.getTranslation(key)
}
