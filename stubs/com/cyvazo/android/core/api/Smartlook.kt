// Stand-in for the Smartlook session-recording SDK (com.cyvazo.android.core.api.Smartlook), which the
// registry does not serve: it records what it is given (project key, user identifier, recording state
// and the tracked events) and records no screen.
package com.cyvazo.android.core.api

import com.cyvazo.android.core.api.model.Properties

class Smartlook private constructor() {

    /** The recording settings the app sets before starting. */
    class Preferences {
        var projectKey: String? = null
    }

    /** The recorded user. */
    class User {
        var identifier: String? = null
    }

    /** Whether a recording is running. */
    class Status internal constructor(val isRecording: Boolean)

    inner class State {
        val status: Status get() = Status(recording)
    }

    /** One tracked event, as it was given. */
    data class TrackedEvent(val name: String, val properties: Map<String, String>)

    val preferences = Preferences()
    val user = User()
    val state = State()

    @Volatile
    private var recording = false
    private val events = mutableListOf<TrackedEvent>()

    /** The events tracked while recording, oldest first. */
    val trackedEvents: List<TrackedEvent> get() = synchronized(events) { events.toList() }

    /** Starts recording once a project key is set; without one nothing is recorded. */
    fun start() {
        recording = !preferences.projectKey.isNullOrBlank()
    }

    fun stop() {
        recording = false
    }

    fun trackEvent(name: String, properties: Properties? = null) {
        if (!recording) return
        synchronized(events) { events.add(TrackedEvent(name, properties?.toMap().orEmpty())) }
    }

    companion object {
        @JvmStatic
        val instance: Smartlook by lazy { Smartlook() }
    }
}
