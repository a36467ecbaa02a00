/*
 * Refreshes or flushes the volume preference state, then reports consent to the event handler.
 */
package app.ui.profile

import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog

class ToggleNotificationModeAction(val dialog: ProfileSettingsDialog) : () -> Unit {

    override fun invoke() {
        val vm = dialog.settingsViewModel
        val state = vm.volumePrefs
        val isLoaded = state.committed
        // Committed state is refreshed, and any other state is flushed; setConsent then receives
        // !initialized and committed as they read afterwards.
        if (isLoaded) {
            state.refresh()
        } else {
            state.flush()
        }
        val newMode = !state.initialized
        vm.eventHandler.setConsent(newMode, state.committed)
    }
}
