package config

import app.firebase2.FirebaseSettingsRepository

/** Game timings taken from the remote settings. */
object GameConfig {
    /** Seconds before a machine screen leaves after the game ends: the settings' retry timeout. */
    val leaveTimeoutSeconds: Long
        get() = FirebaseSettingsRepository.settingsModel?.GAME_RETRY_TIMEOUT ?: DEFAULT_LEAVE_TIMEOUT_SECONDS

    private const val DEFAULT_LEAVE_TIMEOUT_SECONDS = 10L
}
