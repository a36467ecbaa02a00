/*
 * Updates the volume preference state, then passes its values to the event handler's setConsent.
 */
package app.ui.profile

import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog

class CycleNotificationStateAction(val dialog: ProfileSettingsDialog) : () -> Unit {

    override fun invoke() {
        val vm = dialog.settingsViewModel
        val state = vm.volumePrefs
        val isLoaded = state.committed
        // Commits if the state is committed or dirty, and otherwise refreshes; setConsent then
        // gets !initialized and committed as they read after that step.
        if (isLoaded || state.dirty) {
            state.commit()
        } else {
            state.refresh()
        }
        val newMode = !state.initialized
        vm.eventHandler.setConsent(newMode, state.committed)
    }
}
