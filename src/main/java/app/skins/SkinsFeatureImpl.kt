package app.skins

import app.callbacks3.SettingsProvider
import app.prefs.AppPrefs
import app.prefs.PrefsRegistry
import skins.StateFlags

class SkinsFeatureImpl(
    private val appPrefs: AppPrefs,
    private val infoLoader : SettingsProvider,
    private val userLevelPrefs : PrefsRegistry,
) : StateFlags
{
    // Lower bound inclusive, upper exclusive: with min 3 and max 10, values 3 through 9 enable.
    override fun isEnabled() : Boolean = (userLevelPrefs.blocked.value as Number).toInt() >= infoLoader.settings.skinLevels.min &&
            (userLevelPrefs.blocked.value as Number).toInt() < infoLoader.settings.skinLevels.max

    // Visibility checks only the minimum, so values at or above max stay visible though not
    // enabled.
    override fun isVisible() : Boolean = appPrefs.hasPendingSync() &&
            (userLevelPrefs.blocked.value as Number).toInt().let{ it >= infoLoader.settings.skinLevels.min }
}
