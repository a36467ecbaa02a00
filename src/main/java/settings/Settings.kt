package settings

import app.firebase2.FirebaseSettingsRepository

/** Game values of the remote settings that the onboarding shows. */
object Settings {
    /** The coins a new player starts with (0 while the settings are not loaded). */
    val gameBonusInitial: Int get() = FirebaseSettingsRepository.settingsModel?.INITIAL_BALANCE ?: 0
}
