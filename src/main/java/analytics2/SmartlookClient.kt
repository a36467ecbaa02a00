/*
 * Implements EventTracker on top of the Smartlook singleton, which is read again on every access.
 * Events are sent only while recording. clear stops any running recording, sets the project key
 * and the user identifier from the session token, and then starts recording again.
 */
package analytics2

import analytics.EventTracker
import app.prefs.UserStore
import com.cyvazo.android.core.api.Smartlook
import com.cyvazo.android.core.api.model.Properties

internal class SmartlookClient(
    private val userModelPrefs: UserStore,
) : EventTracker {

    private val smartlook: Smartlook
        get() = Smartlook.instance

    override fun flush() {
        smartlook.stop()
    }

    override fun trackEvent2(eventName: String, properties: Map<String, String>) {
        // Events that arrive while not recording are dropped without any notice.
        if (!smartlook.state.status.isRecording) return
        val eventProperties = Properties()
        // An empty map still sends the event, with empty Properties.
        if (properties.isEmpty().not()) {
            properties.forEach { (key, value) -> eventProperties.putString(key, value) }
        }
        smartlook.trackEvent(eventName, eventProperties)
    }

    override fun clear() {
        if (smartlook.state.status.isRecording) {
            flush()
        }
        // The key and identifier are set before start so that the new recording uses them.
        smartlook.preferences.projectKey = "YOUR_SMARTLOOK_PROJECT_KEY"
        smartlook.user.identifier = userModelPrefs.sessionToken
        smartlook.start()
    }
}
