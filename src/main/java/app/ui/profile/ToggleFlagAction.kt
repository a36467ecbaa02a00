/*
 * Inverts the game preferences' levelConfig boolean by reading it, negating it and writing it
 * back, so true becomes false and false becomes true.
 */
package app.ui.profile

import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog

class ToggleFlagAction(val dialog: ProfileSettingsDialog) : () -> Unit {

    override fun invoke() {
        val prefs = dialog.settingsViewModel.gamePrefs
        val config = prefs.levelConfig
        val oldValue = config.get()
        val newValue = !oldValue
        config.set(newValue)
    }
}
