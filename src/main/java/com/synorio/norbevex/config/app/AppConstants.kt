package com.synorio.norbevex.config.app

import app.firebase2.FirebaseSettingsRepository

/** App timings taken from the remote settings. */
object AppConstants {
    /** Seconds the machine screen keeps its game while the app is in the background (5 by default). */
    val APP_ACTIVE_IN_BACKGROUND_SEC: Long
        get() = FirebaseSettingsRepository.settingsModel?.APP_ACTIVE_IN_BACKGROUND_SEC ?: 5L
}
