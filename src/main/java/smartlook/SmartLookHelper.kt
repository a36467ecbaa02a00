package smartlook

import app.prefs.UserStore

/**
 * The session recording: started once the user is known. No recording SDK is bundled, so starting
 * it records only that it was asked for.
 */
class SmartLookHelper(val userModelPrefs: UserStore) {

    var isInitialized: Boolean = false
        private set

    fun initialize() {
        isInitialized = true
    }
}
