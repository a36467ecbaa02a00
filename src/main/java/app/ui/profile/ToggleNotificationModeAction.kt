package app.ui.profile

import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog

class ToggleNotificationModeAction(val dialog: ProfileSettingsDialog) : () -> Unit {

    /**
     * Refreshes loaded state and flushes unloaded state, then reports the resulting mode to the
     * event handler.
     */
    override fun invoke() {
        val vm = dialog.viewModel
        val state = vm.volumePrefs
        val isLoaded = state.isLoaded
        if (isLoaded) {
            state.refresh()
        } else {
            state.flushState()
        }
        // Read after the refresh or flush so the reported mode matches the new state.
        val newMode = !state.isInitialized
        vm.eventHandler.updateNotificationState(newMode, state.isLoaded)
    }
}
