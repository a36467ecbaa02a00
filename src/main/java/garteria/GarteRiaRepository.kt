package garteria

import app.prefs.UserStore

/** The keys tutorial (GarteRia): it runs until the user has completed it. */
class GarteRiaRepository(private val userModelPrefs: UserStore) {

    @Volatile
    var isRunning: Boolean = false

    fun isFtueRunning(): Boolean = isRunning && !userModelPrefs.garteRiaCompleted
}
