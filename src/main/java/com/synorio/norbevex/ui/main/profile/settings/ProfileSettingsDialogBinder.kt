/*
 * Copies each emitted ProfileSettingsDialogUiState onto the dialog's four switches. As a
 * FlowCollector, it can be passed straight to collect on the view model's state.
 */
package com.synorio.norbevex.ui.main.profile.settings

import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialogViewModel.ProfileSettingsDialogUiState
import kotlinx.coroutines.flow.FlowCollector

class ProfileSettingsDialogBinder<T>(
    val dialog: ProfileSettingsDialog
) : FlowCollector<ProfileSettingsDialogUiState> {
    override suspend fun emit(value: ProfileSettingsDialogUiState) {
        // When binding is null, run is skipped and that emission is dropped, not queued.
        dialog.binding?.run {
            // Switch names don't match their order in state: saVolume holds notifications, saVoice
            // holds sounds.
            saPush.checked = value.isIconChatEnabled
            saAutoPlay.checked = value.isMusicEnabled
            saVoice.checked = value.isSoundsEnabled
            saVolume.checked = value.areNotificationsEnabled
        }
    }
}
