package app.norbevex

import app.model.DataStorePref
import app.prefs.PrefsProvider

class OnlineCheckCoroutine(
    val connectivity: PrefsProvider
) {
    /**
     * Each call reads the current stored value again.
     */
    suspend operator fun invoke() = DataStorePref.readValue(connectivity.tertiaryAccount)
}
