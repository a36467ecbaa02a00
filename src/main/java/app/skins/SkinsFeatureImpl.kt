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
    // Purchasable from the settings' purchase level on (inclusive); the settings give no upper
    // level.
    override val isEnabled: Boolean
        get() = (userLevelPrefs.blocked.value as Number).toInt() >= infoLoader.settings.skinsSettings.minPurchaseLevel

    // Visibility checks only the viewing level, so levels below the purchase level can still see
    // the skins without buying them.
    override val isVisible: Boolean
        get() = appPrefs.hasPendingSync() &&
            (userLevelPrefs.blocked.value as Number).toInt().let{ it >= infoLoader.settings.skinsSettings.minViewLevel }
}
