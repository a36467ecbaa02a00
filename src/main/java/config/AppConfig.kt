package config

import app.firebase.FirebaseSettings

/** App-wide settings of the offers and the texts that the saga screens read. */
object AppConfig {

    /** Whether the newer offer controller is used; off unless switched on at run time. */
    @Volatile
    var isNewOfferFlowEnabled = false

    /** How long an offer stays open on the saga machine. */
    const val offerTimerMillis = 30_000L

    /** The loaded text of [key] in the user's language, "" while the strings are not loaded. */
    fun getText(key: String): String = FirebaseSettings.getTranslation(key)
}
