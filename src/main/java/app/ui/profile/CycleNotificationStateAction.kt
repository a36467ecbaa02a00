package app.ui.profile

import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog

class CycleNotificationStateAction(val dialog: ProfileSettingsDialog) : () -> Unit {

    /**
     * A loaded or dirty state is committed; otherwise it is refreshed before the new mode is
     * reported.
     */
    override fun invoke() {
        val vm = dialog.viewModel
        val state = vm.volumePrefs
        val isLoaded = state.isLoaded
        if (isLoaded || state.isDirty) {
            state.commitState()
        } else {
            state.refresh()
        }
        // Read after commit or refresh so the reported flags reflect the updated state.
        val newMode = !state.isInitialized
        vm.eventHandler.updateNotificationState(newMode, state.isLoaded)
    }
}
